/*
 * Profile tab that creates its MyPresenter over a MyView at refresh-layout setup. It reloads user
 * info when it comes back into view while logged in, or when a started activity returns OK under
 * request code 0.
 */
package app.tab;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.hi.life.R;
import com.hi.life.home.presenter.MyPresenter;
import com.hi.life.home.view.MyView;

import app.base.fragment.PresenterFragment;
import app.util3.UserSession;

/**
 * 我的
 */
public class MineFragment extends PresenterFragment<MyPresenter> {

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my, null);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK triggers a reload; other results and cancellations
        // leave the shown data unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            this.presenter.loadUserInfo();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && UserSession.isLoggedIn()) {
            this.presenter.loadUserInfo();
        }

    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // The presenter exists only after this runs, and the hooks above use it without a null
        // check.
        this.presenter = new MyPresenter(new MyView(this.context, this.rootView));
    }

}
