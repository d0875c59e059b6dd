/*
 * Hosts the password-setting screen, wiring a ResetPwdPresenter to a ResetPwdView in init() and
 * inflating activity_reset_pwd in onCreate().
 */
package com.hi.life.user;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.user.presenter.ResetPwdPresenter;
import com.hi.life.user.view.ResetPwdView;

public class ResetPwdActivity extends Activity<ResetPwdPresenter> {

    @Override
    public void init() {
        super.init();

        setTitleText(R.string.set_pwd);

        presenter = new ResetPwdPresenter(new ResetPwdView(context));

        // The presenter must exist before sendCode() is called, so this check follows its
        // creation; a type extra of 1, as SetupActivity passes, sends the code at once, while any
        // other or missing value waits for the user.
        if (getIntent().getIntExtra("type", 0) == 1) {
            // 从设置页进入时直接发送验证码
            presenter.sendCode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_reset_pwd);
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
    }
}
