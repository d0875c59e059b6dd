/*
 * Fetches pages of orders filtered by state and changes an order's state, sending both results to
 * the PresenterView passed in.
 */
package com.hi.life.order.presenter;

import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.api.OrderApi;

public class OrderListPresenter extends BasePresenter<PresenterView> {
    public OrderApi orderRequest;

    public OrderListPresenter(PresenterView presenterView) {
        super(presenterView);
        this.orderRequest = new OrderApi(presenterView.getContext());
    }

    /**
     * The result of the state change comes back to the same view that receives the list pages.
     */
    public void editState(String orderId, int orderState) {
        this.orderRequest.updateOrderState(orderId, orderState, this.view);
    }

    public void orderList(int page, int orderState) {
        // The -1 arguments leave the order type, delivery way and settle way filters unset.
        this.orderRequest.queryOrders(page, -1, orderState, -1, -1, this.view);
    }
}
