/*
 * Abstract base for screens that upload images, built on the spawn upload activity and driven by a
 * presenter that subclasses assign. It stores images in the shared cache image directory and
 * forwards resume and destroy to a non-null presenter. Result callbacks end refreshing and show
 * content; errors show their message as a toast, and failures show a network string only when
 * connected.
 */
package com.hi.life.base.activity;

import android.content.Context;

import butterknife.ButterKnife;

import com.lorsania.spawn.component.SpawnUploadActivity;
import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import app.common.data.CacheDirs;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util3.ToastUtil;

import java.io.IOException;
import java.util.List;

public abstract class UploadActivity<P extends BasePresenter> extends SpawnUploadActivity implements PresenterView {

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

    /**
     * Never created here; subclasses set it, and the lifecycle forwards skip it while it is null.
     */
    public P presenter;

    @Override
    public void initView() {

    }

    @Override
    public String getImageDir() {
        // Points the upload base at the app-wide image cache directory shared through CacheDirs.
        return CacheDirs.imageDir;
    }

    @Override
    public Context getContext() {
        return context;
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
        // List results are not merged here; subclasses override this to use them.
        finishRefreshing();
        showContent();
    }

    @Override
    public void onStart(int requestCode) {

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
        // Without a connection the failure only clears the loading state and shows no toast.
        if (connected) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {

    }

}
