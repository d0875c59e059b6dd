/*
 * Abstract base screen that combines a presenter with a data binding for its content view.
 * setContentView binds the view before handing it to the superclass, so binding is available once
 * content is set. The presenter is built by reflection in onCreate and is told about onResume and
 * onDestroy. Result callbacks end refreshing and show content; errors show their message as a
 * toast, and failures show a network string when connected.
 */
package com.hi.life.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.lorsania.spawn.component.SpawnActivity;
import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import androidx.databinding.DataBindingUtil;

import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util3.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class BindingActivity<P extends BasePresenter, B extends ViewDataBinding> extends SpawnActivity implements PresenterView {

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

    public PresenterView getView() {
        return this;
    }

    public P presenter;

    public P getPresenter() {
        return presenter;
    }

    public B binding;

    public B getBinding() {
        return binding;
    }

    /**
     * 创建 Presenter
     */
    public final void initPresenter() {
        try {

            // Index 0 is P; the binding type B is the second argument and is not needed for
            // construction.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

            // Looks up a constructor whose parameter is exactly this activity's runtime class, so
            // each presenter must declare one for its concrete screen. Without it the exception is
            // printed and presenter stays null.
            Constructor<?> constructor = type.getConstructor(getClass());

            presenter = (P) constructor.newInstance(this);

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

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public void setContentView(View view) {
        // Rebinds on every call, so binding always reflects the most recently set content view.
        binding = DataBindingUtil.bind(view);
        super.setContentView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded only when reflective creation succeeded, so a null presenter is skipped.
        if (null != presenter) {
            presenter.onResume();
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
        // A failure without a connection only clears the loading state and shows no toast.
        if (connected) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {

    }

}
