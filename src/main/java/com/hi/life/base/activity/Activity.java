/*
 * Abstract base screen that applies the app's transparent top bar and title background and binds
 * ButterKnife views. During onCreate it builds its presenter by reflection from the subclass's
 * generic argument. It implements PresenterView so the presenter can report back: every data,
 * list, error and failure callback ends refreshing and shows content, and errors also show a
 * toast. The presenter is destroyed along with the activity, and checkLogin sends users who are
 * not logged in to the login screen.
 */
package com.hi.life.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsania.spawn.component.SpawnActivity;
import com.hi.life.R;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.LoginActivity;

import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util3.ToastUtil;
import app.util3.UserSession;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class Activity<P extends BasePresenter> extends SpawnActivity implements PresenterView {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTopBackgroundColor(getResources().getColor(R.color.transparent));
        setRootBackgroundResource(R.drawable.title_bg);
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

    }

    public View getView() {
        return contentView;
    }

    public P presenter;

    public P getPresenter() {
        return presenter;
    }

    /**
     * 创建 Presenter
     */
    public final <V extends PresenterView> void createPresenter(V view) {
        try {
            // Reads P from the direct subclass's declared superclass; for example, class Foo
            // extends Activity<FooPresenter> yields FooPresenter. If that superclass is not
            // parameterized the cast throws, and presenter stays null because the exception is
            // only printed.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // getConstructor matches parameter types exactly, so the presenter needs a public
            // constructor taking this activity's concrete runtime class.
            Constructor<?> constructor = type.getConstructor(view.getClass());

            presenter = (P) constructor.newInstance(view);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onStart(int requestCode) {

    }

    /**
     * 检查登录，未登录时打开登录页
     * @return  已登录true
     */
    public boolean checkLogin() {
        if (UserSession.isLoggedIn()) {
            return true;
        }
        // Opens the login screen, but the caller still gets false and must abandon its own action.
        startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter is null when reflective creation failed, so the call is guarded.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onData(int requestCode, Object data, PageData page) {
        finishRefreshing();
        showContent();
    }

    @Override
    public void onList(int requestCode, List list, PageData page) {
        finishRefreshing();
        showContent();
    }

    @Override
    public void onError(int requestCode, int code, String msg) {
        finishRefreshing();
        showContent();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onFailure(int requestCode, boolean connected, IOException e) {
        finishRefreshing();
        showContent();
        // The failure toast appears only when connected is true; otherwise the callback just
        // clears the loading state.
        if (connected) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {

    }

}
