/*
 * Runs the sign-up screen: it loads nearby branches, checks an invite code, sends an SMS code and
 * registers the account. Branch and invite-code lookups pass the view as the callback. A
 * successful registration is followed by an automatic password login with the same phone and
 * password. If that login errors or fails, the user is still told that sign-up worked and is sent
 * to LoginActivity. The code countdown is kept in a field so onDestroy can cancel it.
 */
package com.hi.life.user.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.hi.life.R;
import com.hi.life.home.HomeActivity;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.user.LoginActivity;
import com.hi.life.user.view.RegisterView;

import app.api.CommonApi;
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

import java.io.IOException;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public UserApi userRequest;
    public CountDownTimer countDownTimer;
    public CommonApi sysRequest;

    public RegisterPresenter(RegisterView view) {
        super(view);
        view.setPresenter(this);
        userRequest = new UserApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void branchList(){
        // Passes null, 0 and 0 with the view as the callback; the view receives the branch list.
        sysRequest.queryNearbyBranches(null, 0, 0, view);
    }

    /**
     * 使用邀请码之前进行校验
     */
    public void checkInviteCode(){
        // Sends the invite code as entered, with no local check; the view handles the result.
        userRequest.getBranchByReferralCode(view.getInviteCode(), view);
    }


    /**
     * 页面销毁
     */
    @Override
    public void onDestroy(){
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 注册
     */
    public void register(){
        // Checks run in order (branch, phone presence, phone format, code, password presence,
        // password length), and the first failure shows a toast and returns.
        if(TextUtils.isEmpty(view.getBranchId())){
            ToastUtil.showToast("请选择");
            return;
        }

        if(TextUtils.isEmpty(view.getPhone())){
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if(!PhoneValidator.isPhoneNumber(view.getPhone())){
            ToastUtil.showToast("手机号格式不正确");
            return;
        }

        if(TextUtils.isEmpty(view.getCode())){
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(view.getPassword())){
            ToastUtil.showToast("请输入密码");
            return;
        }
        // Length must be 6 to 20 inclusive: 5 or 21 characters are rejected, while 6 and 20 pass.
        if(view.getPassword().length()<6 || view.getPassword().length() > 20){
            ToastUtil.showToast("密码为6-20位字母或数字的组合");
            return;
        }
        ToastUtils.showLoading(view.getContext(), view.getContext().getString(R.string.registering));
        // The password is encrypted before sending; on success the returned user is not used, and
        // login() runs next.
        userRequest.registerUser(view.getBranchId(), view.getPhone(), view.getCode(), PasswordUtils.encrypt(view.getPassword()), view.getInviteCode(), new DefaultDataCallback<User>(){
            @Override
            public void onData(int requestId, User data, PageData pageData) {
                super.onData(requestId, data, pageData);

                // Chains straight into a login that uses the phone and password still in the view.
                login();
            }
        });

    }

    /**
     * Reads phone and password from the view again, so both must still hold the values just
     * registered.
     */
    private void login(){
        ToastUtils.showLoading(view.getContext(), view.getContext().getString(R.string.logining));
        userRequest.loginUser(view.getPhone(), null, PasswordUtils.encrypt(view.getPassword()),new DefaultDataCallback<User>(){
            @Override
            public void onData(int requestId, User data, PageData pageData) {
                super.onData(requestId, data, pageData);
                // Same success steps as in LoginPresenter: login flag, saved user, home page, then
                // push alias and resume.
                SpUtils.put("login_state", true, view.getContext());
                UserSession.saveUser(data);
                view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
                view.getActivity().finish();

                PushAliasHelper.setAliasDelayed(UserSession.getUserId(), 0);
                PushAliasHelper.resumePush();
            }

            // Does not call super, so the base handling is replaced: because registration already
            // succeeded, a failed login sends the user to the login page with a toast instead of
            // staying here.
            @Override
            public void onError(int requestId, int code, String message) {
                ToastUtil.showToast("注册成功，请登录");
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                view.getActivity().finish();
            }

            // A network failure takes the same route as a server error, again without calling
            // super.
            @Override
            public void onFailure(int requestId, boolean networkError, IOException e) {
                ToastUtil.showToast("注册成功，请登录");
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                view.getActivity().finish();
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendRegisterCode(){
        // Requires a branch, a valid phone and a password of 6 to 20 characters before any code is
        // requested; the code itself is checked only in register.
        if(TextUtils.isEmpty(view.getBranchId())){
            ToastUtil.showToast("请选择");
            return;
        }

        if(TextUtils.isEmpty(view.getPhone())){
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if(!PhoneValidator.isPhoneNumber(view.getPhone())){
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        if(TextUtils.isEmpty(view.getPassword())){
            ToastUtil.showToast("请输入密码");
            return;
        }
        if(view.getPassword().length()<6 || view.getPassword().length() > 20){
            ToastUtil.showToast("密码为6-20位字母或数字的组合");
            return;
        }
        ToastUtils.showLoading(view.getContext(), view.getContext().getString(R.string.loading));
        // "01" is the kind passed on this path.
        userRequest.sendSmsCode(view.getPhone(), "01", new DefaultDataCallback<Object>(){
            @Override
            public void onData(int requestId, Object data, PageData pageData) {
                super.onData(requestId, data, pageData);
                ToastUtil.showToast("验证码已发送");
                // Moves to the code-entry page only after the SMS request succeeds, and, as in
                // login, a code resent from that page stays on it.
                if (view.viewFlipper.getCurrentView().getId() != R.id.code_layout) {
                    view.viewFlipper.showNext();
                }

                view.noticeTxt.setText(String.format("验证码已发送至%s", view.getPhone()));

                // Locks resend for 60 seconds with the same countdown as login; onTick shows whole
                // seconds left, so 59999 ms shows 59.
                view.send_sms_txt.setTextColor(view.getContext().getResources().getColor(R.color.content_gray_color));
                view.send_sms_txt.setEnabled(false);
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
                        view.send_sms_txt.setText(view.getContext().getString(R.string.regain_timer, millisUntilFinished/1000+""));
                    }
                };
                countDownTimer.start();
            }
        });
    }
}
