/*
 * Base for fragments whose content sits inside a shared layout holding a SmartRefreshLayout and a
 * loading bar. onCreateView inflates that layout once and adds the subclass's view from
 * createContentView to its container. It then finds the refresh layout and bar, sets the header,
 * footer and enabled features from isRefreshEnabled and isLoadMoreEnabled, and wires pull gestures
 * to the overridable onRefresh and onLoadMore. Later onCreateView calls return the same root view,
 * and onActivityCreated finishes setup only if onCreateView did not, then calls onViewReady.
 * Subclasses call finishRefreshAndLoad after loading and hideLoading to reveal content.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.lorsania.spawn.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public View contentView;

    public BaseRefreshFragment() {
    }

    public void navigateTo(Class<? extends Activity> targetClazz) {
        Intent intent = new Intent();
        intent.setClass(getContext(), targetClazz);
        startActivity(intent);
    }


    /**
     * Starts a refresh from code, which SmartRefreshLayout then reports through the listener set
     * in setupListeners, reaching onRefresh.
     */
    public final void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getView() != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setupListeners() {
        if (rootView!=null){
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Acting on ACTION_DOWN alone hides the keyboard once per gesture, and
                    // returning false lets the view's normal touch handling go on.
                    if (event.getAction() == MotionEvent.ACTION_DOWN){
                        hideKeyboard();
                    }
                    return  false;
                }
            });
        }

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    BaseRefreshFragment.this.onRefresh();

                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout
                                      refreshLayout) {
                    BaseRefreshFragment.this.onLoadMore();
                }
            });
        }
    }

    public void finishRefreshAndLoad() {
        if (refreshLayout != null) {
            // Both states are ended together, so callers need not track whether a refresh or a
            // load-more was running.
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
        }

    }


    public View getRootView() {
        return rootView;
    }

    public  Context context;
    public ContentLoadingProgressBar loadingBar;
    public SmartRefreshLayout refreshLayout;
    public  boolean  initialized=false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!initialized){
            initRefreshLayout();
            setupListeners();
        }
        onViewReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and kept, so later calls return the same view tree with its
        // state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_spawn, null);
            this.contentView = this.createContentView(inflater);
            if (this.contentView == null) {
                // Returning null here leaves rootView set but initialized false, so a later call
                // skips this block and onActivityCreated still runs the setup steps.
                return null;
            }
            ViewGroup contentLayout = rootView.findViewById(R.id.base_container_layout);

            contentLayout.addView(this.contentView);
            this.findViews();
            // findViews must run first, because initRefreshLayout and setupListeners skip the
            // refresh layout while it is null.
            this.initRefreshLayout();
            this.setupListeners();
            initialized=true;
        }
        // A view can have only one parent, so a kept root still attached to an earlier container
        // is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    public void initRefreshLayout() {
        // The context field is assigned here, so it stays null until this method runs.
        this.context=getContext();
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
           refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            refreshLayout.setEnableRefresh(isRefreshEnabled());
            refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        }
    }


    public void findViews() {
        this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
        this.loadingBar = rootView.findViewById(R.id.loading_progressbar);
    }

    /**
     * Runs at the end of every onActivityCreated, after setup.
     */
    public  void  onViewReady(){};

    public abstract View createContentView(LayoutInflater inflater);

    /**
     * 点击回调
     * @param v
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * 加载更多回调
     */
    public void onLoadMore() {
    }
    /**
     * 刷新回调
     */
    public void onRefresh() {
    }
    /**
     * 决定SmartRefreshLayout是否启用加载更多功能
     */
    public  boolean isLoadMoreEnabled() {
        // Read only in initRefreshLayout, so an override takes effect when the refresh layout is
        // configured.
        return true;
    }

    /*
     * 决定SmartRefreshLayout是否启用刷新功能
     * */
    public boolean isRefreshEnabled() {
        return true;
    }



    /**
     * Hides the loading bar and shows the content.
     */
    public void hideLoading() {
        if (loadingBar != null) {
            loadingBar.hide();
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
