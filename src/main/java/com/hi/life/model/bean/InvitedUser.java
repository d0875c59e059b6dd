package com.hi.life.model.bean;

/**
 * User registered through a referral, linked by referraledId.
 */
public class InvitedUser {

    public String id;
    public String userId; //用户ID
    public String branchId; //	门店id
    public String referraledId; //推荐人id

    public String telphone; // varchar 注册手机号
    public String nickName; //varchar 昵称
    public String photo;//	varchar 头像

    public int state; //int 状态 1 启用 0禁用
    public int awardState; //	int 用户注册奖励领取状态

    public long crtTime; //datetime 创建时间
    public long modifyTime; //datetime 修改时间
    public String crtUser;//varchar 创建人

}
