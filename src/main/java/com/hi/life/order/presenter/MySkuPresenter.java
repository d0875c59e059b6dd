/*
 * Loads the session branch's skus through UserApi with a null brand id and delivers them to the
 * given PresenterView.
 */
package com.hi.life.order.presenter;

import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.api.UserApi;
import app.util3.UserSession;

public class MySkuPresenter extends BasePresenter<PresenterView> {
    public UserApi userRequest;

    public MySkuPresenter(PresenterView presenterView) {
        super(presenterView);
        this.userRequest = new UserApi(presenterView.getContext());
    }

    public void mySkus() {
        this.userRequest.getBrandSkus(UserSession.getBranchId(), null, this.view);
    }
}
