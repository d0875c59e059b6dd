/*
 * Requests one bill, and separately its items, by the same id. UserApi delivers both results to
 * the same view.
 */
package com.hi.life.user.presenter;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

public class BillDetailPresenter extends BasePresenter<PresenterView> {

    public UserApi userRequest;

    public BillDetailPresenter(PresenterView view) {
        super(view);
        userRequest = new UserApi(view.getContext());
    }

    public void detail(String id) {
        userRequest.getBill(id, view);
    }

    public void creditList(String id) {
        userRequest.getBillItem(id, view);
    }
}
