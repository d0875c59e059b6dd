/*
 * Handles the login screen with three paths: phone plus SMS code, phone plus password, and WeChat
 * authorization followed by a third-party login. Each path checks its input, shows a loading
 * dialog and calls UserApi. On success, all three store the login flag and the user in
 * UserSession, open HomeActivity, finish this activity and then set the push alias and resume
 * push. Sending a code shows the code page and starts a 60-second countdown that locks the resend
 * control; the timer is kept in a field so onDestroy can cancel it. WeChat login takes two steps:
 * wxAuth sends the authorization request, and loginWeixin is later called with the resulting user
 * info.
 */
package com.hi.life.user.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.hi.life.R;
import com.hi.life.home.HomeActivity;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.model.bean.WXUserInfo;
import com.hi.life.user.BindPhoneActivity;
import com.hi.life.user.view.LoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.net.DefaultDataCallback;
import app.push.PushAliasHelper;
import app.util2.PasswordUtils;
import app.util2.PhoneValidator;
import app.util2.SpUtils;
import app.util2.ToastUtils;
import app.util3.ToastUtil;
import app.util3.UserSession;

public class LoginPresenter extends BasePresenter<LoginView> {

    public UserApi userModel;
    /**
     * Null until a code has been sent successfully; onDestroy cancels it and resets it to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * WeChat API handle built once in the constructor; wxAuth uses it to check that WeChat is
     * installed and to send the auth request.
     */
    public IWXAPI wxapi;

    public LoginPresenter(LoginView view) {
        super(view);
        // Registers this presenter with the view before any request is made, so the view can call
        // back into it.
        view.setPresenter(this);
        userModel = new UserApi(view.getContext());
        wxapi = WXAPIFactory.createWXAPI(view.getContext(), "YOUR_WECHAT_APP_ID");
    }

    /**
     * 验证码登录
     */
    public void loginCode(){
        // The checks run in order and stop at the first missing field, so each tap shows at most
        // one toast.
        if(TextUtils.isEmpty(view.getPhone())){
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(view.getCode())){
            ToastUtil.showToast("请输入验证码");
            return;
        }
        ToastUtils.showLoading(view.getContext(), "正在登录");
        // The code goes in the second slot and the password slot is null; loginPwd uses the
        // opposite pairing.
        userModel.loginUser(view.getPhone(), view.getCode(), null, new DefaultDataCallback<User>(){
            @Override
            public void onData(int requestId, User data, PageData pageData) {
                super.onData(requestId, data, pageData);
                // On success: persist the login flag, save the user, open the home page and close
                // this one; then the push alias is set from UserSession's user id with zero delay.
                SpUtils.put("login_state", true, view.getContext());
                UserSession.saveUser(data);
                view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
                view.getActivity().finish();

                PushAliasHelper.setAliasDelayed(UserSession.getUserId(), 0);
                PushAliasHelper.resumePush();
            }
        });
    }

    /**
     * 密码登录
     */
    public void loginPwd(){
        if(TextUtils.isEmpty(view.getPhone())){
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(view.getPassword())){
            ToastUtil.showToast("请输入密码");
            return;
        }
        ToastUtils.showLoading(view.getContext(), "正在登录");
        // The password is encrypted with PasswordUtils before it is passed to the request; the
        // code slot is null.
        userModel.loginUser(view.getPhone(), null, PasswordUtils.encrypt(view.getPassword()),new DefaultDataCallback<User>(){
            @Override
            public void onData(int requestId, User data, PageData pageData) {
                super.onData(requestId, data, pageData);
                SpUtils.put("login_state", true, view.getContext());
                UserSession.saveUser(data);
                view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
                view.getActivity().finish();

                PushAliasHelper.setAliasDelayed(UserSession.getUserId(), 0);
                PushAliasHelper.resumePush();
            }
        });
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy(){
        // Cancelling stops ticks that would otherwise keep writing to the resend view after the
        // page is destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }



    /**
     * 发送验证码
     */
    public void sendLoginCode(){
        if(TextUtils.isEmpty(view.getPhone())){
            ToastUtil.showToast("请输入手机号");
            return;
        }
        // An empty phone is caught first with its own message, so only non-empty input reaches the
        // format check.
        if(!PhoneValidator.isPhoneNumber(view.getPhone())){
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        // Flips to the code page only if it is not already showing, so a resend from that page
        // stays on it. This runs before the request is sent, so the page changes even if the send
        // fails.
        if(view.viewFlipper.getCurrentView().getId() != R.id.code_layout){
            view.viewFlipper.showNext();
        }
        ToastUtils.showLoading(view.getContext(), view.getContext().getString(R.string.loading));
        // "03" is the kind passed to sendSmsCode on this path; registration passes "01" and
        // password reset passes "02".
        userModel.sendSmsCode(view.getPhone(), "03", new DefaultDataCallback<Object>(){
            @Override
            public void onData(int requestId, Object data, PageData pageData) {
                super.onData(requestId, data, pageData);

                view.noticeTxt.setText(String.format("验证码已发送至%s", view.getPhone()));
                view.send_sms_txt.setTextColor(view.getContext().getResources().getColor(R.color.content_gray_color));
                // Resend stays disabled for the whole countdown; onFinish restores its text,
                // colour and enabled state.
                view.send_sms_txt.setEnabled(false);
                // 60000 ms in total, ticking every 1000 ms.
                countDownTimer = new CountDownTimer(60000,1000)
                {
                    @Override
                    public void onFinish()
                    {
                        view.send_sms_txt.setText(R.string.get_verify_code);
                        view.send_sms_txt.setTextColor(view.getContext().getResources().getColor(R.color.link_text_color));
                        view.send_sms_txt.setEnabled(true);
                    }

                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        // Shows whole seconds left by integer division; for example, 42500 ms
                        // remaining displays 42.
                        view.send_sms_txt.setText(view.getContext().getString(R.string.regain_timer, millisUntilFinished/1000+""));
                    }
                };
                countDownTimer.start();
            }
        });
    }

    public void wxAuth(){
        // If WeChat is not installed, only a toast is shown and no request goes out.
        if (wxapi.isWXAppInstalled()){
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // currentTimeMillis is a long and Math.random a double, so the sum is a double and the
            // string is its Double.toString form, which uses E notation for values this large;
            // each request gets a different state value.
            req.state = System.currentTimeMillis()+Math.random()+"";
            wxapi.sendReq(req);
        }else {
            ToastUtil.showToast("请安装微信");
        }
    }

    public void loginWeixin(WXUserInfo info){
        // A null info returns silently, with no toast and no loading dialog.
        if (info == null){
            return;
        }
        ToastUtils.showLoading(view.getContext(), "正在登录");
        // Logs in with the WeChat unionid as the identifier, together with the nickname and avatar
        // URL.
        userModel.loginThirdParty("wx", info.unionid, info.nickname,
                info.headimgurl, new DefaultDataCallback<User>(){
            @Override
            public void onData(int requestId, User data, PageData pageData) {
                super.onData(requestId, data, pageData);
                SpUtils.put("login_state", true, view.getContext());
                UserSession.saveUser(data);
                view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
                view.getActivity().finish();

                PushAliasHelper.setAliasDelayed(UserSession.getUserId(), 0);
                PushAliasHelper.resumePush();
            }

            @Override
            public void onError(int requestId, int code, String message) {
                super.onError(requestId, code, message);
                // Error code 201 opens BindPhoneActivity with the WeChat info as the "object"
                // extra; other codes get only the base error handling.
                if (code == 201){
                    view.getContext().startActivity(new Intent(view.getContext(),
                            BindPhoneActivity.class)
                            .putExtra("object", info));
                }
            }
        });
    }
}
