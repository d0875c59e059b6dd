package com.hi.life.model.bean.result;

/**
 * Gift count of a promotion for an order quantity (act/getGiftNum).
 */
public class PresentNum {
    /**
     * Both counts read 0 when the server leaves them out.
     */
    public int giftNum; //赠送数量
    public int actStock; //活动库存
}
