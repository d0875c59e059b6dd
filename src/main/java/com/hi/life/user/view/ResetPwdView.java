/*
 * Drives a password-reset screen built on a ViewFlipper with pages for the phone number, the
 * verification code and the new password, handing every request to ResetPwdPresenter. The
 * presenter reads the account, code and passwords back through the getters here and reports
 * results through onData, keyed by request code. The type intent extra, read in setupListeners,
 * decides whether the phone page is skipped and where getAccount takes the number from. One branch
 * of onData starts a 60-second timer that disables the send-code link, and destroy cancels that
 * timer.
 */
package com.hi.life.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.LoginActivity;
import com.hi.life.user.presenter.ResetPwdPresenter;
import com.hi.life.widget.PasswordView;

import app.util2.ToastUtils;
import app.util3.ToastUtil;
import app.util3.UserSession;

public class ResetPwdView extends ViewImpl<ResetPwdPresenter> {

    /**
     * 1：使用当前账号的手机号，跳过手机号输入
     * 2：使用输入的手机号
     */
    public int type;
    @BindView(R.id.phone_edt)
    public ClearEditText phone_edt;
    @BindView(R.id.send_sms_txt)
    public TextView send_sms_txt;
    @BindView(R.id.new_password_edt)
    public ClearEditText new_password_edt;
    @BindView(R.id.commit_btn)
    public Button commit_btn;
    @BindView(R.id.next_btn)
    public Button nextBtn;
    @BindView(R.id.code_view)
    public PasswordView codeView;
    @BindView(R.id.notice_txt)
    public TextView noticeTxt;
    @BindView(R.id.code_layout)
    public LinearLayout codeLayout;
    @BindView(R.id.confirm_password_edt)
    public ClearEditText confirmPasswordEdt;
    @BindView(R.id.password_layout)
    public LinearLayout passwordLayout;
    @BindView(R.id.view_flipper)
    public ViewFlipper viewFlipper;
    /**
     * Set only when onData starts the resend countdown; destroy cancels it so onTick and onFinish
     * do not touch the views after teardown.
     */
    public CountDownTimer countDownTimer;
    public ResetPwdView(Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // A missing extra gives type 0, for which getAccount returns null. With type 1 the flipper
        // advances once, past the phone page, because the session's phone is used instead.
        type = getActivity().getIntent().getIntExtra("type",0);
        if (type == 1) {
            viewFlipper.showNext();
        }
    }

    public String getNewPassword() {
        // Returns the trimmed text, or null when the field has no Editable, so callers must handle
        // null as well as an empty string.
        return new_password_edt.getText()!=null?new_password_edt.getText().toString().trim() : null;
    }

    public String getConfirmPassword() {
        return confirmPasswordEdt.getText() !=null ? confirmPasswordEdt.getText().toString().trim() : null;
    }


    public String getAccount() {
        // Type 2 reads the typed number and type 1 the logged-in user's stored phone; any other
        // type yields null, which also ends up in the notice text after a send.
        if (type == 2) {
            return phone_edt.getText() !=null ? phone_edt.getText().toString().trim() : null;
        }else if (type == 1) {
            return UserSession.getUserPhone();
        }
        return null;
    }


    public String getCode() {
        return  codeView.getPasswordString();
    }

    @OnClick({R.id.send_sms_txt,R.id.commit_btn,R.id.next_btn})
    public void onViewClick(View v) {
        // The send-code link and the next button trigger the same sendCode request; the move to
        // the code page happens later, in onData, for request code 103.
        switch (v.getId()) {
            case R.id.send_sms_txt:
                presenter.sendCode();
                break;
            case R.id.next_btn:
                presenter.sendCode();
                break;
            case R.id.commit_btn:
                presenter.resetPwd();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Only completion is acted on: once the code widget reports a complete entry, the
        // presenter is asked to check it, reading the value back through getCode.
        codeView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onInput(String text) {

            }

            @Override
            public void onComplete(String text) {
                presenter.checkCode();
            }

            @Override
            public void onChange(String oldText, String newText) {

            }
        });
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // Shows the same loading toast for every request this view starts, whatever the request
        // code.
        ToastUtils.show(getContext(),R.string.submit_loading);
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        switch (requestCode) {
            // Confirms the send, starts a 60-second countdown ticking each second on the link,
            // moves to the code page if the phone page is still showing, and greys out and
            // disables the link until the timer finishes.
            case 103:
                ToastUtil.showToast("验证码已发送");
                countDownTimer = new CountDownTimer(60*1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left. For example, 59400 ms left gives "59", and the
                        // value counts down toward 0 over the 60 seconds.
                        send_sms_txt.setText(getContext().getString(R.string.regain_timer,""+millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        // Restores the text, colour and enabled state that were changed right
                        // after start() below.
                        send_sms_txt.setText(R.string.get_verify_code);
                        send_sms_txt.setTextColor(getContext().getResources().getColor(R.color.link_text_color));
                        send_sms_txt.setEnabled(true);
                    }
                }.start();
                //后一步验证码
                if (viewFlipper.getCurrentView().getId() == R.id.phone_layout) {
                    viewFlipper.showNext();
                }
                send_sms_txt.setEnabled(false);
                send_sms_txt.setTextColor(getContext().getResources().getColor(R.color.content_gray_color));
                noticeTxt.setText(String.format("验证码已发送至%s", getAccount()));
                break;
            case 116:
                // Advances the flipper by exactly one page.
                viewFlipper.showNext();
                break;
            case 117:
                ToastUtil.showToast("设置密码成功,请使用新密码登录");
                // Reports RESULT_OK to the caller, logs the session out, opens the login screen
                // and finishes this activity, so the user must sign in again with the new
                // password.
                getActivity().setResult(Activity.RESULT_OK);

                UserSession.logout();
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void destroy() {
        // Cancelling before super.destroy stops a running timer from later writing to
        // send_sms_txt; nulling the field lets a repeated destroy skip this step.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer  = null;
        }
        super.destroy();
    }
}
