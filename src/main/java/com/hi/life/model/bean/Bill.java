package com.hi.life.model.bean;

/**
 * Billing period record. Timestamps here are strings, unlike the long times in most other beans.
 */
public class Bill {
    public String id;
    public String userId; //用户ID
    public String branchId;//门店id
    public String remark; //String 备注信息
    public String state; // varchar 状态
    public long crtTime; //datetime 创建时间
    public String crtUser;//varchar 创建人
    public String startTime; //datetime 账单开始时间
    public String endTime; //datetime 账单结束时间
    /**
     * The values are day counts of the settlement period, and both 0 and 30 are labelled monthly.
     */
    public int payWay; //int 支付方式 0-月结，15-月结，30-月结，90-季结，180-半年结，365-年结
    public double settlePrice;//	decimal 结算金额
    public int settleState; //int 结算状态  1-已还款，0-未还款
    public String payTime; //datetime 支付时间
    public String payEndTime; //datetime 还款期限
}
