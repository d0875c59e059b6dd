/*
 * Loads data for the personal page. It registers itself with the view, creates a UserApi from the
 * view's context, and each loader passes the view as the callback. The statistic and invite
 * requests are scoped to the branch id held in UserSession.
 */
package com.hi.life.home.presenter;

import com.hi.life.home.view.MyView;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.util3.UserSession;

public class MyPresenter extends BasePresenter<MyView> {
    public UserApi userRequest;

    public MyPresenter(MyView view) {
        super(view);
        view.setPresenter(this);
        userRequest = new UserApi(view.getContext());
    }

    public void loadUserInfo() {
        userRequest.getCurrentUser(view);
    }

    public void skuAmount() {
        userRequest.getBranchStatistic(UserSession.getBranchId(), view);
    }

    public void inviteInfo() {
        userRequest.getBranchInviteInfo(UserSession.getBranchId(), view);
    }
}
