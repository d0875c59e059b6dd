package com.hi.life.model.bean;

import java.util.List;

/**
 * Order with its items and delivery address. Money is double, but discountPrice is an int.
 */
public class Order {
    public String id;

    public long registerTime; //订单注册时间
    public long registerEnd; //订单注册失效时间
    public int deliveryWay;   //配送方式 0-自提，1-配送
    public String receiveId;  //收货信息
    public String orderNo;    //订单编号
    public int orderState;  //订单状态 0-待付款，1-待发货，2-待收货，3-已完成，4-已关闭
    /**
     * Distinguishes cart orders from code-phrase orders.
     */
    public int orderType;   //订单类型 0-购物车、1-口令
    public double orderTotalPrice; //订单总额
    public double orderPrice; //订单应付总额
    public int discountPrice; //优惠金额
    public int orderSkuNum;  //商品总量
    public String deliveryId;
    public String deliveryName; //配送员名称
    public String deliveryTelphone; //配送电话
    public String payId;
    public String payName;//	支付人
    public String payPhoto;//	支付人头像
    public long payTime;//	支付时间
    /**
     * The code 3 is not listed among the payment ways.
     */
    public int payWay;    //支付方式 0-未支付，1-微信，2-支付宝，4-对公打款，5-赊销
    public String deliveryPhoto;
    public String remark; //备注
    /**
     * Day count of the period, as in Bill.payWay. Both 0 and 30 are labelled monthly.
     */
    public int settleWay;//	：配单人结算方式 	0-月结，15-月结，30-月结，90-季结，180-半年结，365-年结
    public String relationId;//	：关联类型 0-业务员关联 1-配送员关联
    public int relationState;//	：关联状态 0-待抢单 1-已接单
    public String crtUser;//	：创建人
    public long crtTime;//	：创建时间
    public long modifyTime;//	：更新时间
    public List<Sku> skuList;
    public Address addressObj;
    /**
     * Distinct from orderState, which carries the documented lifecycle values.
     */
    public int state;//    订单状态
}
