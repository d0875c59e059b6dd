/*
 * Binds a phone number to a third-party login. It can send an SMS code, register the account with
 * the third-party profile plus the entered values, look up a user by phone, and list branches.
 * getAvatar is checked first and is the first value sent at registration. getName is the value
 * validated as a phone number and used as the number. getPhone is checked only by bindPhone.
 * sendCode and bindPhone begin with the same three checks, each of which shows a toast and returns
 * on failure.
 */
package com.hi.life.user.presenter;

import android.text.TextUtils;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.model.bean.WXUserInfo;

import app.api.CommonApi;
import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.net.DefaultDataCallback;
import app.view.UserView;
import app.util3.ToastUtil;
import app.util2.PhoneValidator;
import app.util2.ToastUtils;

public class BindPhonePresenter extends BasePresenter<UserView> {

    public UserApi userRequest;

    public CommonApi sysRequest;

    public BindPhonePresenter(UserView view) {
        super(view);
        userRequest = new UserApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void sendCode() {
        if (TextUtils.isEmpty(view.getAvatar())) {
            ToastUtil.showToast("请选择经销商");
            return;
        }
        if (TextUtils.isEmpty(view.getName())) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!PhoneValidator.isPhoneNumber(view.getName())) {
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        // Shows the loading indicator in onStart. onCodeSent is called only from onData, so the
        // view is told only when a response with data arrives.
        userRequest.sendSmsCode(view.getName(), "03", new DefaultDataCallback<Object>() {
            @Override
            public void onStart(int requestId) {
                super.onStart(requestId);
                ToastUtils.showLoading(view.getContext(), R.string.loading);
            }

            @Override
            public void onData(int requestId, Object data, PageData pageData) {
                super.onData(requestId, data, pageData);
                view.onCodeSent();
            }
        });
    }

    public void bindPhone(WXUserInfo info) {
        if (TextUtils.isEmpty(view.getAvatar())) {
            ToastUtil.showToast("请选择经销商");
            return;
        }
        if (TextUtils.isEmpty(view.getName())) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!PhoneValidator.isPhoneNumber(view.getName())) {
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(view.getPhone())) {
            ToastUtil.showToast("");
            return;
        }
        // info must be non-null, since its unionid, nickname and headimgurl are read directly.
        // They are sent with the two entered values.
        userRequest.registerThirdParty(view.getAvatar(), "",
                info.unionid, info.nickname,
                info.headimgurl, view.getName(), view.getPhone(), new DefaultDataCallback<User>() {
            @Override
            public void onData(int requestId, User data, PageData pageData) {
                // Only the returned user is passed to the view; pageData is ignored.
                view.showUser(data);
            }
        });
    }

    public void checkTelUser(String tel) {
        // The result goes directly to the view through UserApi.
        userRequest.findUserByPhone(tel, "", view);
    }

    public void branchList() {
        // Passes null and zero coordinates, and the branch list goes to the view.
        sysRequest.queryNearbyBranches(null, 0.0, 0.0, view);
    }
}
