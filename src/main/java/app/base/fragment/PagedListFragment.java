/*
 * A list fragment that takes presenter callbacks and, for the one request code the subclass names,
 * merges paged results into the shared data list, hands it to the adapter and toggles the empty
 * view. Every callback first ends any refresh or load-more and hides loading. Errors toast their
 * message, and network failures toast a fixed string. onResume forwards to the presenter, whose
 * base onResume calls initView on this view.
 */
package app.base.fragment;

import butterknife.ButterKnife;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import app.base.presenter.BasePresenter;
import app.dialog.SimpleListFragment;
import app.ui.base.PresenterView;
import app.util3.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Title:PagedListFragment
 */
public abstract class PagedListFragment<T, P extends BasePresenter> extends SimpleListFragment<T> implements PresenterView {
    public P presenter;

    /**
     * Request code whose onList results fill this list; onList ignores results for any other code.
     */
    public abstract int getRequestCode();

    @Override
    public void findViews() {
        super.findViews();
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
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

    @Override
    public void onList(int requestCode, List list, PageData page) {
        finishRefreshAndLoad();
        hideLoading();
        // Results for other request codes still stop the spinners above but leave the list
        // untouched.
        if (getRequestCode() == requestCode) {
            if (page != null) {
                if (page.currentPage < page.totalPage) {
                    // The last page received is kept; more can load while currentPage is below
                    // totalPage.
                    currentPage = page.currentPage;
                    refreshLayout.getRefreshFooter().setNoMoreData(false);
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.getRefreshFooter().setNoMoreData(true);
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // Page 1 means a fresh load, so old rows are dropped before appending. For
                // example, currentPage 1 of totalPage 3 keeps load-more on, clears and then adds
                // the rows, while page 2 of 3 only appends.
                if (page.currentPage == 1) {
                    data.clear();
                }
                if (list != null && list.size() > 0) {
                    data.addAll(list);
                }
            } else {
                // Without paging info the list replaces the data, copied so that a later first page
                // can clear it and add to it.
                data = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
            if (adapter != null) {
                adapter.setItems(data);
            }
            // The empty view follows isEmpty only after the adapter has been given the new data.
            if (isEmpty()) {
                setEmptyVisible(true);
            } else {
                setEmptyVisible(false);
            }
        }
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
        // Failures that are not network errors close the spinners without showing any toast.
        if (isNetworkError) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {

    }
}
