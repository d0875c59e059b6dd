/*
 * Home tab screen that builds its MainPresenter over a MainView when the refresh layout is set up,
 * and drives data loading through it. Banners, hot ads, information classes and location load once
 * at setup. Pull-to-refresh reloads all of these except location. User info reloads on resume,
 * unhide or refresh, and only while logged in. Load-more is delegated to the view.
 */
package app.tab;

import android.view.LayoutInflater;
import android.view.View;

import com.hi.life.R;
import com.hi.life.home.presenter.MainPresenter;
import com.hi.life.home.view.MainView;

import app.base.fragment.PresenterFragment;
import app.util3.UserSession;

/**
 * 首页
 */
public class HomeFragment extends PresenterFragment<MainPresenter> {

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main, null);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && UserSession.isLoggedIn()) {
            this.presenter.userInfo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while the fragment is hidden; onHiddenChanged covers the moment it
        // becomes visible again.
        if (UserSession.isLoggedIn() && !this.isHidden()) {
            this.presenter.userInfo();
        }
    }

    /**
     * The presenter is assigned only here, and onDestroy, onResume and the other hooks dereference
     * it without a null check.
     */
    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        this.rootView.setBackgroundResource(R.drawable.title_bg);
        MainView view = new MainView(this.context, this.rootView);
        this.presenter = new MainPresenter(view);
        this.presenter.adBanner();
        this.presenter.adHot();
        this.presenter.infoClassify();
        this.presenter.locate();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        this.presenter.getView().loadMoreInformation();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        this.presenter.adBanner();
        this.presenter.adHot();
        this.presenter.infoClassify();
        if (UserSession.isLoggedIn()) {
            this.presenter.userInfo();
        }

    }
}
