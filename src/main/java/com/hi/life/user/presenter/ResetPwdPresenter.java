/*
 * Handles password reset by SMS: it sends a code to the entered phone, verifies that code and
 * submits the new password encrypted. All three requests pass the view as the callback, so the
 * view handles the results. Sending and verifying both use the "02" kind.
 */
package com.hi.life.user.presenter;

import android.text.TextUtils;

import com.hi.life.user.view.ResetPwdView;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.util2.PasswordUtils;
import app.util2.PhoneValidator;
import app.util3.ToastUtil;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {

    public UserApi userRequest;

    public ResetPwdPresenter(ResetPwdView view) {
        super(view);
        view.setPresenter(this);
        userRequest = new UserApi(view.getContext());
    }


    public void sendCode(){
        if (TextUtils.isEmpty(view.getAccount())){
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!PhoneValidator.isPhoneNumber(view.getAccount())){
            ToastUtil.showToast("手机号格式不正确");
            return;
        }

        // Uses the same "02" kind as checkCode, so the send and the verify refer to the same kind.
        userRequest.sendSmsCode(view.getAccount(),"02", view);
    }

    public void checkCode(){
        // No local check runs first; the account and code are sent exactly as the view returns
        // them.
        userRequest.verifyCode(view.getAccount(), "02", view.getCode(), view);
    }

    public void resetPwd(){
        if (TextUtils.isEmpty(view.getAccount())){
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!PhoneValidator.isPhoneNumber(view.getAccount())){
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        if(TextUtils.isEmpty(view.getCode())){
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(view.getNewPassword())){
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if(view.getNewPassword().length()<6 || view.getNewPassword().length() > 20){
            ToastUtil.showToast("密码为6-20位字母或数字的组合");
            return;
        }
        // Calls equals on the new password, which already passed the empty check; a null or
        // different confirmation counts as a mismatch.
        if (!view.getNewPassword().equals(view.getConfirmPassword())){
            ToastUtil.showToast("两次输入密码不一致");
            return;
        }


        // Only the account and the encrypted new password are passed to resetPassword.
        userRequest.resetPassword(view.getAccount(), PasswordUtils.encrypt(view.getNewPassword()), view);

    }


}
