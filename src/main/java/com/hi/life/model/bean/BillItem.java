package com.hi.life.model.bean;

/**
 * One order line within a bill. Ids are kept as strings even where the column is an integer.
 */
public class BillItem {

    public String id; //int 主键
    public String branchId; //	int 门店id

    public double orderPrice; //decimal 订单总金额
    public String orderCode; //varchar 订单号
    public String deliveryId; //int 配送员id
    public String deliveryCode; //	varchar 配送员编号

    public String orderDesc;//varchar 订单描述
    public long crtTime; //datetime 创建时间
    public long modifyTime; //	datetime 修改时间
    public String state; //varchar 状态
    public String orderId; //int 订单id
    public String settleId; //	int 结算id
    public String crtUser;//	int 创建人
    public String userId; //varchar 账单用户

    public int dealState; //int 处理状态
    public double creditPrice; //	赊销金额
}
