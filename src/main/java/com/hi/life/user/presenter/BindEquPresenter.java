/*
 * Checks that the view's device number is non-empty, then either binds the device or looks it up
 * through UserApi. An empty number only shows a toast and sends nothing.
 */
package com.hi.life.user.presenter;

import android.text.TextUtils;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.view.PageView;
import app.util3.ToastUtil;

public class BindEquPresenter extends BasePresenter<PageView> {

    public UserApi userModel;

    public BindEquPresenter(PageView view) {
        super(view);
        userModel = new UserApi(view.getContext());
    }

    public void bindEqu() {
        if (TextUtils.isEmpty(view.getEquNumber())) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        // getEquNumber is read twice, once for the check and once for the request, so both calls
        // must return the same text.
        userModel.bindDevice(view.getEquNumber(), view);
    }

    public void checkEquNumber() {
        if (TextUtils.isEmpty(view.getEquNumber())) {
            ToastUtil.showToast("");
            return;
        }
        userModel.findDevice(view.getEquNumber(), view);
    }
}
