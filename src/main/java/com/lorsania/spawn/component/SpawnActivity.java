/*
 * Wraps each screen in a shared layout with a top bar, a refresh container and a loading bar.
 * onCreate locks the orientation, hides the soft keyboard, inflates activity_spawn and registers
 * the activity in ActivityStack. A subclass then calls setContentView, which puts its view into
 * base_container_layout and runs the setup chain: status bar, view lookups, refresh setup, the
 * back button check, the subclass hooks and the listeners. Top-bar taps and refresh events reach
 * overridable empty methods. The view fields are null-checked throughout because any lookup can
 * come back null.
 */
package com.lorsania.spawn.component;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lorsania.spawn.R;
import com.lorsania.spawn.widget.SlideBackLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.ActivityStack;
import app.util2.statusbar.StatusBarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 带有沉浸式功能
 */
public class SpawnActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and null before then, so getContext and anything built from
     * it must come after onCreate.
     */
    public Context context;

    /** 底层视图 */
    public LinearLayout rootLayout;

    /** 顶部栏 */
    public LinearLayout topLayout;

    /** 内容 */
    public FrameLayout containerLayout;

    /** 标题名称 */
    public TextView titleText;

    /** 顶部栏左边文字 */
    public TextView leftText;

    /** 顶部栏左边图片 */
    public ImageView leftImage;

    /** 顶部栏右边按钮 */
    public TextView rightText;

    /** 顶部栏右边按钮 */
    public ImageView rightImage;

    /** 可刷新布局 */
    public SmartRefreshLayout refreshLayout;

    /** 加载进度条 */
    public ContentLoadingProgressBar loadingBar;

    /** 内容视图 */
    public View contentView;


    /**
     * Must run before setContentView: it inflates the base layout through super.setContentView,
     * which skips the override below, so the base views already exist when a subclass's content is
     * added into base_container_layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 限制屏幕只能竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.setContentView(R.layout.activity_spawn);
        context = this;
        ActivityStack.getInstance().addActivity(this);
    }


    @Override
    public void onDestroy() {
        // Pairs with the addActivity call in onCreate, so the activity leaves ActivityStack as it
        // is destroyed.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }


    /**
     * 隐藏顶部栏
     */
    public void hideTopLayout() {
        if (topLayout != null) {
            topLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 是否开启侧滑返回
     * @return  开启true
     */
    public boolean isSwipeBackEnabled() {
        // Read once from initRefreshLayout; override to return false so that SlideBackLayout is
        // not attached.
        return true;
    }


    /**
     * 内容是否可刷新
     * @return  刷新true
     */
    public boolean isRefreshEnabled() {
        return true;
    }


    /**
     * 是否可加载更多
     * @return  加载true
     */
    public boolean isLoadMoreEnabled() {
        return true;
    }


    /**
     * Called from setContentView right after initViews, so refreshLayout has already been looked
     * up; subclasses override it to run setup that needs the found views, calling super first.
     * When no refresh_layout view exists, only the swipe-back step runs.
     */
    public void initRefreshLayout() {

        // 是否开启侧滑返回
        if (isSwipeBackEnabled()) {
            new SlideBackLayout(context).attach();
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            refreshLayout.setEnableRefresh(isRefreshEnabled());
            refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
        }
    }


    /**
     * Looks up the shared top bar, container, refresh and loading views by id. Any id missing from
     * the inflated layouts leaves its field null, which is why every setter below checks for null.
     * Subclasses extend it after calling super.
     */
    public void initViews() {
        rootLayout = findViewById(R.id.base_root_layout);
        topLayout = findViewById(R.id.top_layout);
        containerLayout = findViewById(R.id.base_container_layout);
        titleText = findViewById(R.id.top_title);
        leftText = findViewById(R.id.top_left_txt);
        leftImage = findViewById(R.id.top_left_img);
        rightImage = findViewById(R.id.top_right_img);
        rightText = findViewById(R.id.top_right_txt);
        refreshLayout = findViewById(R.id.refresh_layout);
        loadingBar = findViewById(R.id.loading_progressbar);
    }


    /**
     * Runs after the subclass hooks init, initView and initData, so views or adapters set there
     * get wired. Refresh and load-more events go to the overridable onRefresh and onLoadMore, and
     * the four top-bar views send their clicks to onClick.
     */
    public void initListeners() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    SpawnActivity.this.onRefresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    SpawnActivity.this.onLoadMore();
                }
            });
        }
        if (leftText != null) {
            leftText.setOnClickListener(this);
        }
        if (leftImage != null) {
            leftImage.setOnClickListener(this);
        }
        if (rightImage != null) {
            rightImage.setOnClickListener(this);
        }
        if (rightText != null) {
            rightText.setOnClickListener(this);
        }
    }


    /**
     * Empty by default and called on a pull-to-refresh; the subclass ends the refresh with
     * finishRefreshing.
     */
    public void onRefresh() {
    }


    public void onLoadMore() {
    }


    public void onLeftTextClick() {
    }


    public void onRightTextClick() {
    }


    public void onRightImageClick() {
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. The left image goes to onBackClick, which finishes the activity
        // by default, while the left text and both right views go to empty hooks. Subclasses that
        // register more views with this listener override it and call super first.
        int id = v.getId();
        if (id == R.id.top_left_txt) {
            onLeftTextClick();
        } else if (id == R.id.top_left_img) {
            onBackClick();
        } else if (id == R.id.top_right_txt) {
            onRightTextClick();
        } else if (id == R.id.top_right_img) {
            onRightImageClick();
        }
    }


    /**
     * 点击返回按钮处理事件
     */
    public void onBackClick() {
        finish();
    }


    /**
     * 设置顶栏背景颜色
     * @param color 颜色
     */
    public void setTopBackgroundColor(int color) {
        if (topLayout != null) {
            topLayout.setBackgroundColor(color);
        }
    }


    /**
     * 设置根视图背景颜色
     * @param color 颜色
     */
    public void setRootBackgroundColor(int color) {
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(color);
        }
    }


    /**
     * 设置根视图背景资源
     * @param resId R.drawable.
     */
    public void setRootBackgroundResource(int resId) {
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(resId);
        }
    }


    public void setTitleText(int resId) {
        if (titleText != null) {
            titleText.setText(resId);
        }
    }


    public void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }


    public void setRightText(int resId) {
        if (rightText != null) {
            // The right text is made visible as well, so a right text that starts hidden appears
            // once text is set.
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(resId);
        }
    }


    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
        }
    }


    public void hideRightText() {
        if (rightText != null) {
            rightText.setVisibility(View.GONE);
        }
    }


    public void setLeftText(int resId) {
        if (leftText != null) {
            // Showing the left text hides the left image, so only one of them fills the left slot;
            // without a left text view the image is left as it is.
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(resId);
            if (leftImage != null) {
                leftImage.setVisibility(View.GONE);
            }
        }
    }


    public void hideLeftImage() {
        if (leftImage != null) {
            leftImage.setVisibility(View.GONE);
        }
    }


    public void applyStatusBar() {
        // Called first in setContentView, before any view lookups; override to change how
        // StatusBarUtils is applied.
        StatusBarUtils.applyStatusBar(this, true, Color.TRANSPARENT, false,
                true);
    }


    public Context getContext() {
        return context;
    }


    public void launchActivity(Intent intent, boolean isClose) {
        startActivity(intent);
        // With isClose true this activity finishes right after starting the next one, so pressing
        // back does not return to it.
        if (isClose) {
            finish();
        }
    }


    /**
     * Like launchActivity, with the task cleared first, so the new activity is left alone in it.
     */
    public void startActivityClearTask(Intent intent, boolean isClose) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchActivity(intent, isClose);
    }


    /**
     * Starts a refresh, so the data comes from onRefresh; finishRefreshing ends refresh and load-more.
     */
    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }


    public void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * 显示内容
     */
    public void showContent() {
        // contentView is set only once setContentView has run, so before then only the progress
        // bar is hidden.
        if (loadingBar != null) {
            loadingBar.hide();
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }


    public FrameLayout getContainerLayout() {
        return containerLayout;
    }


    @Override
    public void setContentView(View view) {
        // The view goes in at index 0 of base_container_layout, below any child already there,
        // filling it in both directions. The full setup chain then runs in a fixed order. Each
        // call adds another child and repeats the chain, so an activity calls it once, after
        // onCreate.
        this.contentView = view;
        ViewGroup containerLayout = findViewById(R.id.base_container_layout);
        containerLayout.addView(contentView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        applyStatusBar();
        initViews();
        initRefreshLayout();
        // A false isBackEnabled hides only the left image; the left text keeps its own visibility.
        if (!isBackEnabled()) {
            hideLeftImage();
        }
        init();
        initView();
        initData();
        initListeners();
        initListener();
        onPostInit();
    }


    /**
     * Subclass setup hooks, run once from setContentView in this order: init, initView and
     * initData once the views are found and bound and before initListeners (so an adapter set
     * there gets the base click wiring), initListener after the base listeners, onPostInit last.
     */
    public void init() {
    }


    public void initView() {
    }


    public void initData() {
    }


    public void initListener() {
    }


    public void onPostInit() {
    }


    /**
     * 是否显示返回按钮
     * @return  显示true
     */
    public boolean isBackEnabled() {
        return true;
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's layout_ parameters; the View overload
        // replaces them with MATCH_PARENT in both directions.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }


}
