package com.hi.life.model.bean;

/**
 * The logged-in user as the server returns it (login, register, user/findUser).
 */
public class User {
    public String id;
    public String checkToken; //登录令牌
    public String telphone; //手机号
    public String nickName; //昵称
    public String photo; //头像
    public String introduce; //简介
    public String birthday; //生日
    /**
     * A missing field leaves 0, which none of the listed values use.
     */
    public int gender; //性别 1-女，2-男
    public int identityType; //身份类型 0-普通用户，1-企业用户
    public int identifyState; //认证状态
    public int applyFlag; //企业认证申请标记
    public int thirdFlag; //第三方登录绑定标记 1-未绑定手机
    public String branchId; //门店id
    public String branchName; //门店名称
    public String branchCode; //门店编号
    public String referralCode; //邀请码
}
