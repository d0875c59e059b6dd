package com.hi.life.model.bean;

/**
 * Enterprise certification submitted for review. checkState tracks the review outcome.
 */
public class Enterprise {
    public String id;
    public String userId; //用户ID
    public String branchId; //门店id
    public String enterpriseName;//varchar 企业名称
    public String creditCode;//统一社会信用代码
    public String licenseCode; //varchar 营业执照注册号
    public String licenseImg; //varchar 营业执照照片
    public int checkState; //int 审核状态 0-待提交；1-审核中；2-审核通过；3-审核拒绝
    public long checkTime; //datetime 审核时间
    public String contactName; //varchar 联系人姓名
    public String contactPhone; // varchar 联系电话
    public String checkUser; //varchar 审核人
    public String crtUser;//	varchar 创建人
}
