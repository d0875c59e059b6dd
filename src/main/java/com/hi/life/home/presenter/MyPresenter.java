package com.hi.life.home.presenter;

import com.hi.life.home.view.MyView;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.util3.UserSession;

public class MyPresenter extends BasePresenter<MyView> {
    public UserApi userReuest;

    public MyPresenter(MyView view) {
        super(view);
        view.setPresenter(this);
        userReuest = new UserApi(view.getContext());
    }

    public void loadUserInfo() {
        userReuest.getCurrentUser(view);
    }

    public void skuAmount() {
        userReuest.getBranchStatistic(UserSession.getBranchId(), view);
    }

    public void inviteInfo() {
        userReuest.getBranchInviteInfo(UserSession.getBranchId(), view);
    }
}
