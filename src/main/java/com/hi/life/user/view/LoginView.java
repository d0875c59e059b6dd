/*
 * Login screen view offering password login and SMS code login, switched by login_way_cb: its
 * check listener swaps the visible inputs and button text, and the next button calls the presenter
 * method for the current mode. A completed code in codeView logs in with that code, while other
 * taps open registration or password reset, resend the code, or call wxAuth on the presenter.
 */
package com.hi.life.user.view;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.user.RegisterActivity;
import com.hi.life.user.ResetPwdActivity;
import com.hi.life.user.presenter.LoginPresenter;
import com.hi.life.widget.PasswordView;

import app.util2.ScreenUtils;
import app.util2.SpUtils;
import app.util2.ToastUtils;

public class LoginView extends ViewImpl<LoginPresenter> {

    @BindView(R.id.password_edt)
    public ClearEditText phone_edt, password_edt;
    @BindView(R.id.pwd_layout)
    public LinearLayout pwd_layout;
    @BindView(R.id.notice_txt)
    public TextView noticeTxt;
    @BindView(R.id.send_sms_txt)
    public TextView send_sms_txt;
    @BindView(R.id.code_view)
    public PasswordView codeView;
    @BindView(R.id.pwd_visible_cb)
    public CheckBox login_way_cb, pwd_visible_cb;
    @BindView(R.id.weixin_img)
    public ImageView weixin_img;
    @BindView(R.id.next_btn)
    public Button next_btn;
    @BindView(R.id.forget_pwd_txt)
    public TextView register_txt, forget_pwd_txt;
    @BindView(R.id.view_flipper)
    public ViewFlipper viewFlipper;

    public LoginView(Context context) {
        super(context);
    }

    /**
     * Every request shows the same loading toast after the base handling.
     */
    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        ToastUtils.showToast(getContext(), R.string.loading);
    }

    /**
     * Pre-fills the phone field with the stored user_name preference, or an empty string when none
     * is stored.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        phone_edt.setText(SpUtils.getString("user_name", getContext(), ""));
    }

    public String getCode() {
        return codeView.getPasswordString();
    }

    @Override
    public void initData() {
        super.initData();
        // Checked means code login: the password row hides and the button reads next step, while
        // the checkbox label names the other mode to switch back to.
        login_way_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                login_way_cb.setText(isChecked ? R.string.pwd_login : R.string.verify_code_login);
                if (isChecked) {
                    pwd_layout.setVisibility(View.GONE);
                    next_btn.setText(R.string.next_step);
                } else {
                    pwd_layout.setVisibility(View.VISIBLE);
                    next_btn.setText(R.string.login);
                }
            }
        });
        // When the code view reports its input complete, the code login is sent at once; the
        // per-keystroke callbacks do nothing.
        codeView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onComplete(String text) {
                presenter.loginCode();
            }

            @Override
            public void onInput(String text) {

            }

            @Override
            public void onChange(String oldText, String newText) {

            }
        });
    }

    /**
     * Both getters return null only when the field has no text object, otherwise the trimmed text.
     */
    public String getPassword() {
        return password_edt.getText() == null ? null : password_edt.getText().toString().trim();
    }

    public String getPhone() {
        return phone_edt.getText() == null ? null : phone_edt.getText().toString().trim();
    }

    /**
     * Checked shows the password in plain text; unchecked masks it again.
     */
    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both variations are set with TYPE_CLASS_TEXT.
        password_edt.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn: {
                ScreenUtils.hideKeyboard(getActivity());
                // In code mode the button only requests the code; the login itself follows when
                // codeView completes.
                if (login_way_cb.isChecked()) {
                    presenter.sendLoginCode();
                } else {
                    presenter.loginPwd();
                }
                break;
            }
            // Registration and reset are started from the view's context with no result awaited.
            case R.id.register_txt: {
                getContext().startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
            }
            case R.id.forget_pwd_txt: {
                Intent intent = new Intent(getContext(), ResetPwdActivity.class).putExtra("type", 2);
                getContext().startActivity(intent);
                break;
            }
            case R.id.weixin_img: {
                presenter.wxAuth();
                break;
            }
            // Lets the user ask for the code again without going back through the next button.
            case R.id.send_sms_txt: {
                presenter.sendLoginCode();
                break;
            }
        }
    }
}
