/*
 * A refreshable fragment base that binds annotated views to rootView and answers presenter
 * callbacks. Each data, list, error or failure callback ends any refresh or load-more and hides
 * loading. Data and list results are otherwise left for subclasses to use. onResume hands control
 * to the presenter, whose base onResume calls initView back on this view.
 */
package app.base.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import app.base.presenter.BasePresenter;
import app.dialog.BaseRefreshFragment;
import app.ui.base.PresenterView;
import app.util3.ToastUtil;

import java.io.IOException;
import java.util.List;

/**
 * Title:PresenterFragment
 */
public abstract class PresenterFragment<P extends BasePresenter> extends BaseRefreshFragment implements PresenterView {
    public P presenter;

    @Override
    public void findViews() {
        super.findViews();
        // Fields are bound against rootView after the superclass has run its own findViews.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View getRootView() {
        return rootView;
    }


    @Override
    public void initView() {

    }

    @Override
    public void onStart(int requestCode) {
    }

    @Override
    public void onData(int requestCode, Object data, PageData page) {
        finishRefreshAndLoad();
        hideLoading();
    }

    /**
     * This only stops the refresh and loading UI and does not store the list, so subclasses
     * override it to show results.
     */
    @Override
    public void onList(int requestCode, List list, PageData page) {
        finishRefreshAndLoad();
        hideLoading();
    }

    @Override
    public void onError(int requestCode, int code, String message) {
        finishRefreshAndLoad();
        hideLoading();
        ToastUtil.showToast(message);
    }

    @Override
    public void onFailure(int requestCode, boolean isNetworkError, IOException exception) {
        finishRefreshAndLoad();
        hideLoading();
        // onError always toasts the server message, but here a toast appears only when the failure
        // is flagged as a network error.
        if (isNetworkError) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {

    }
}
