/*
 * Login screen that closes on its cancel text and turns a WXUserInfo posted on EventBus into a
 * loginWeixin call. It stays subscribed from initRefreshLayout until onDestroy.
 */
package com.hi.life.user;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.model.bean.WXUserInfo;
import com.hi.life.user.presenter.LoginPresenter;
import com.hi.life.user.view.LoginView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends Activity {

    public LoginPresenter loginPresenter;

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        hideLeftImage();
        setTitleText(R.string.login);
        setLeftText(R.string.cancel);
        // Registered once here and removed in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        loginPresenter = new LoginPresenter(new LoginView(context));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onLeftTextClick() {
        super.onLeftTextClick();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXAuth(WXUserInfo userInfo) {
        loginPresenter.loginWeixin(userInfo);
    }
}
