package com.hi.life.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送包装类
 *
 */
public class PushService extends JCommonService {
}
