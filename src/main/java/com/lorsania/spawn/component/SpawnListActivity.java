/*
 * Adds a ListView and an empty-state view to the base activity. initViews looks them up after the
 * base views, initRefreshLayout hides the empty view, and initListeners forwards item taps to
 * onItemClick with the row position. dataList starts empty and the adapter field is not assigned
 * here, so subclasses create the adapter and keep dataList, isDataEmpty and setEmptyVisible in
 * step.
 */
package com.lorsania.spawn.component;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.SimpleAdapter;

import com.lorsania.spawn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有列表功能
 */
public abstract class SpawnListActivity<T> extends SpawnActivity {

    public FrameLayout emptyLayout;

    public TextView noDataText;

    public ListView listView;

    public List<T> dataList = new ArrayList<>();

    public SimpleAdapter<T> adapter;


    @Override
    public void initViews() {
        super.initViews();

        emptyLayout = findViewById(R.id.empty_layout);
        noDataText = findViewById(R.id.no_data_txt);
        listView = findViewById(R.id.listview);
    }


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();

        // 默认不显示空布局
        setEmptyVisible(false);
    }


    @Override
    public void initListeners() {
        super.initListeners();

        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the row position is passed on; the clicked view and row id are dropped.
                    SpawnListActivity.this.onItemClick(position);
                }
            });
        }
    }


    /**
     * Empty by default and receives the ListView row position.
     */
    public void onItemClick(int position) {
    }


    /**
     * 判断数据是否为空
     * @return  空
     */
    public boolean isDataEmpty() {
        // True for a null list as well as an empty one.
        return dataList == null || dataList.size() == 0;
    }


    /**
     * 设置empty view是否可见
     * @param isVisible 是否可见
     */
    public void setEmptyVisible(boolean isVisible) {
        if (emptyLayout != null) {
            if (isVisible) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }


}
