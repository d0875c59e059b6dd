/*
 * Loads one order's details and changes its state through OrderApi, and keeps OrderDetailView
 * subscribed to the default EventBus from construction until onDestroy.
 */
package com.hi.life.order.presenter;

import com.hi.life.order.view.OrderDetailView;

import app.base.presenter.BasePresenter;
import app.api.OrderApi;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderApi orderRequest;

    public OrderDetailPresenter(OrderDetailView orderDetailView) {
        super(orderDetailView);
        orderDetailView.setPresenter(this);
        this.orderRequest = new OrderApi(orderDetailView.getContext());
        EventBus.getDefault().register(orderDetailView);
    }

    public void editState(String orderId, int orderState) {
        this.orderRequest.updateOrderState(orderId, orderState, this.view);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown; if onDestroy is skipped, the bus keeps holding the
        // view.
        EventBus.getDefault().unregister(this.view);
        super.onDestroy();
    }

    public void orderDetail(String orderId) {
        this.orderRequest.getOrderDetail(orderId, this.view);
    }
}
