/*
 * Binds the view fields of this class and its subclasses to a root view with ButterKnife; the
 * activity constructor uses the activity's content frame. Once the presenter arrives,
 * setupListeners then initData run. The remaining lifecycle and API callbacks are empty hooks,
 * except onError, which toasts the server's message, and onFailure, which toasts a fixed message
 * only for network errors.
 */
package com.hi.life.base.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util2.ToastUtils;
import app.util3.ToastUtil;

import java.io.IOException;
import java.util.List;

/**
 * Base of the screens' "View" classes: binds its fields to the given root (the activity's content
 * when none is given) and receives the API callbacks of its presenter.
 */
public class ViewImpl<P extends BasePresenter> implements PresenterView<P> {

    public Context context;

    public Fragment fragment;

    public P presenter;

    /** The refresh layout under the root, if it has one */
    @Nullable
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    public ViewImpl(Context context) {
        // The context must be an Activity for this cast.
        this(context, ((Activity) context).findViewById(android.R.id.content));
    }

    public ViewImpl(Context context, View rootView) {
        this.context = context;
        // refresh_layout is @Nullable, so a root without that id leaves it null instead of failing
        // the bind.
        ButterKnife.bind(this, rootView);
    }

    public ViewImpl(Fragment fragment, View rootView) {
        this(fragment.getContext(), rootView);
        // Set after binding; it stays null when either of the other constructors is used.
        this.fragment = fragment;
    }

    /**
     * Called by the presenter's constructor; the view sets itself up once it has its presenter.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
        // Listeners come before data, and both run after the field is set, so either may use
        // presenter; initView is not called here.
        setupListeners();
        initData();
    }

    public void setupListeners() {
    }

    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void finishLoadMore() {
        if (refresh_layout != null) {
            refresh_layout.finishLoadMore();
        }
    }

    public void showLoading(boolean show) {
        if (show) {
            ToastUtils.showLoading(context, R.string.loading);
        } else {
            ToastUtils.dismissLoading();
        }
    }

    @Override
    public void onStart(int type) {
    }

    @Override
    public void onData(int type, Object data, PageData page) {
    }

    @Override
    public void onList(int type, List list, PageData page) {
    }

    @Override
    public void onError(int type, int code, String message) {
        // The error code is not used; only the message is shown.
        ToastUtil.showToast(message);
    }

    @Override
    public void onFailure(int type, boolean networkError, IOException exception) {
        // Other failures show nothing.
        if (networkError) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {
    }
}
