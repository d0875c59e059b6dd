/*
 * Starts payment and pay-result queries for the order whose id comes in the launching intent. Both
 * calls go through OrderApi with the view itself as the callback, so the view handles the
 * responses.
 */
package com.hi.life.user.presenter;

import com.hi.life.user.view.PayView;

import app.api.OrderApi;
import app.base.presenter.BasePresenter;

public class PayPresenter extends BasePresenter<PayView> {

    public OrderApi orderRequest;

    public PayPresenter(PayView view) {
        super(view);
        view.setPresenter(this);
        orderRequest = new OrderApi(view.getContext());
    }




    /**
     * 页面销毁
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    public void pay(int payWay){
        String orderId = view.getActivity().getIntent().getStringExtra("order_id");
        // If the "type" extra is absent, the order type is 0.
        int orderType = view.getActivity().getIntent().getIntExtra("type", 0);
        // payWay is passed through unchanged, and the view receives the response.
        orderRequest.payOrder(orderId, payWay, orderType, view);
    }

    /**
     * Asks for the pay result (request 407) of the order id from the intent, paid the given way.
     */
    public void payResult(final int payWay){
        String orderId = view.getActivity().getIntent().getStringExtra("order_id");
        orderRequest.queryPayResult(orderId, payWay, view);
    }

}
