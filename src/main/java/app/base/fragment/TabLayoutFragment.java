/*
 * A tab-page fragment base with the same presenter callback handling as the other fragment bases.
 * Every result or error callback ends refresh or load-more and hides loading, errors toast their
 * message, and network failures toast a fixed string. After the superclass sets up its refresh
 * layout, it restyles the tab strip with theme text and indicator colours and a fixed height taken
 * from resources.
 */
package app.base.fragment;

import butterknife.ButterKnife;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import app.base.presenter.BasePresenter;
import app.dialog.TabFragment;
import app.ui.base.PresenterView;
import app.util3.ToastUtil;

import java.io.IOException;
import java.util.List;

/**
 * Title:TabLayoutFragment
 */
public abstract class TabLayoutFragment<P extends BasePresenter> extends TabFragment implements PresenterView {
    public P presenter;

    @Override
    public void findViews() {
        super.findViews();
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // Unselected tabs use the content colour and the selected tab the theme colour. These
        // calls run after super.initRefreshLayout, so they apply on top of its setup.
        getTabLayout().setTabTextColors(requireContext().getResources().getColor(R.color.content_6_color), requireContext().getResources().getColor(R.color.app_theme_color));
        getTabLayout().setSelectedTabIndicatorColor(requireContext().getResources().getColor(R.color.app_theme_color));
        // This only changes the existing layout params object, so the new height shows up when the
        // tab strip is next laid out.
        getTabLayout().getLayoutParams().height = requireContext().getResources().getDimensionPixelOffset(R.dimen.top_tab_height);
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

    /**
     * As in the other fragment bases, the list itself is not kept here; subclasses override this
     * to use it.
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
        if (isNetworkError) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }

    @Override
    public void destroy() {

    }
}
