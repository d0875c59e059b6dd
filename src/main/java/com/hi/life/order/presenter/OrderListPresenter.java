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

    public void editState(String str, int i2) {
        this.orderRequest.updateOrderState(str, i2, this.view);
    }

    public void orderList(int i2, int i3) {
        // The -1 arguments leave those filters unset; i2 is passed as the status and i3 as the
        // page.
        this.orderRequest.queryOrders(i2, -1, i3, -1, -1, this.view);
    }
}
