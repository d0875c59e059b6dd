package com.hi.life.model.bean.params;

import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.Sku;

import java.util.List;

/**
 * Parameters of order/saveOrder (401).
 */
public class AddOrder {
    /**
     * Unset ints go out as 0, which settleWay and deliveryWay do not list as values.
     */
    public int orderType; //订单类型
    public int settleWay; //结算方式 1-在线支付，2-货到付款
    public int deliveryWay; //配送方式 1-配送，2-自提
    public int creditFlag; //挂账标记
    public String registerTime; //预约开始时间
    public String registerEnd; //预约结束时间
    public Address address; //收货地址
    public List<Sku> skus; //商品
    public String payId; //付款人
    public String branchId; //门店id
}
