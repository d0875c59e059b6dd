/*
 * Shows the user's orders in seven tabs, one OrderListFragment per order state, opening on a tab
 * the caller picks through start.
 */
package com.hi.life.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.hi.life.R;
import com.hi.life.base.activity.TabActivity;

import app.order.list.OrderListFragment;

import java.util.Arrays;

public class OrdersActivity extends TabActivity {
    /**
     * tabIndex is the tab to open, read back in initTabs from "index".
     */
    public static void start(Context context, int tabIndex) {
        Intent intent = new Intent(context, OrdersActivity.class);
        // A context that is not an Activity, such as the application context, cannot start an
        // activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("index", tabIndex);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.my_order);
        getTabLayout().setTabIndicatorFullWidth(false);
        setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void initTabs() {
        super.initTabs();
        // Fragments and titles pair by position, so tab i lists state i - 1. For example,
        // start(context, 3) opens the newInstance(2) list, and the default index 0 opens the -1
        // list titled as all orders.
        setupTabs(Arrays.asList(OrderListFragment.newInstance(-1), OrderListFragment.newInstance(0), OrderListFragment.newInstance(1), OrderListFragment.newInstance(2), OrderListFragment.newInstance(3), OrderListFragment.newInstance(4), OrderListFragment.newInstance(5)), new String[]{"全部", "待付款", "待确认", "待配送", "待取货", "已完成", "已取消"});
        getViewPager().setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spawn_tab_layout);
    }
}
