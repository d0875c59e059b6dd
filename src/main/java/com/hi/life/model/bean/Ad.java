package com.hi.life.model.bean;

/**
 * 广告
 */
public class Ad {
    /**
     * Plain data holder with no logic. Times are longs and counts such as clickNum are strings, so
     * callers convert them themselves.
     */
    public String id;
    public String adCode; // 广告位标识
    public String adName; // String 广告名称
    public String adDesc; // String 广告描述
    public String relationId;//关联id
    public String adUrl; // String 广告链接
    public String adSize; //String 广告尺寸
    public String adImg; // String 广告图标
    public long startTime; // Date 生效时间
    public long endTime; //Date 过期时间
    public int adType; //int 广告类别
    public int putFlag; //int 投放位置
    public String clickNum; //点击数
    public String state;
    public long crtTime;//DateTime 创建时间
    public String crtUser;//String 创建人
    public long modifyTime;//DateTime 修改时间
}
