package com.hi.life.model.bean;

import java.util.List;

/**
 * Coupon definition plus its restriction lists. Amounts are ints, not doubles as in the order
 * beans.
 */
public class Coupon {
    //主键
    public String id;
    //优惠券编号
    public String couponNo;
    //优惠券名称
    public String couponName;
    //总发行量
    public int totalNum;
    //可领量
    public int getNum;
    //优惠券类型  0-满减券，1-折扣券
    public int couponType;
    //减免金额
    public int reduceAmount;
    //限额 0-无限额 其他-有限额
    public int limitAmount;
    //生效时间
    public long startTime;
    //失效时间
    public long endTime;
    //优惠券状态 0-未使用，1-已使用，2-已失效
    public int couponState;
    //使用开始时间
    public long useStartTime;
    //使用结束时间
    public long useEndTime;
    //备注
    public String remark;
    //记录状态 0-待审核，1-审核流转，2-审核通过，3-审核拒绝
    public String state;
    //申请创建时间
    public long crtTime;
    //创建人
    public String crtUser;
    //审核时间
    public long checkTime;
    //审核人
    public String checkUser;
    //审核描述
    public String checkReson;
    //审核状态 0-待审核，1-审核流转，2-审核通过，3-审核拒绝
    public String checkState;
    //更新时间
    public long modifyTime;


    /**
     * Each flag enables one restriction kind. The matching entries are given as LimitObject rows.
     */
    public int limitIpFlag;
    public int limitSkuFlag;
    public int limitClassifyFlag;
    public int limitTelFlag;



    //门店
    public String branchId;
    /**
     * Only the classify and sku restrictions have list fields here. IP and phone limits exist as
     * flags only.
     */
    public List<LimitObject> classifyList;
    public List<LimitObject> skuList;


    /**
     * One restriction entry. limitType selects which kind of object relationId points to.
     */
    public static class LimitObject {
        //主键
        public String id;
        //优惠券Id
        public String couponId;
        //限制类型 0-IP限制，1-商品限制，2-分类限制，3-手机号限制
        public String limitType;
        //关联id
        public String relationId;
        //限制的商品、类型、ip、手机号名称（只做查询返回，修改不用传入）
        public String relationName;
    }
}
