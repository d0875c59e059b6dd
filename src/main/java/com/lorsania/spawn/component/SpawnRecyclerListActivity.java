/*
 * Gives the base activity a RecyclerView list with paging state. initViews finds the list and the
 * empty view, and initRefreshLayout gives the list a vertical linear layout, a divider and the
 * default animator. initListeners ties adapter clicks and long clicks to onItemClick and
 * onItemLongClick. A pull-to-refresh goes from onRefresh to refresh to loadData, with currentPage
 * reset to 1 first. The adapter is shared by setAdapter, getItem and the listener wiring, and must
 * be set during the init hooks for clicks to be wired.
 */
package com.lorsania.spawn.component;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.spawn.R;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.OnViewClickListener;
import app.adapter.OnViewLongClickListener;
import app.adapter.RecyclerItemListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SpawnRecyclerListActivity<T> extends SpawnActivity {

    public FrameLayout emptyLayout;

    public TextView noDataText;

    public RecyclerView recyclerView;

    public List<T> dataList = new ArrayList<>();

    public BaseRecyclerAdapter<T> adapter;

    /**
     * Page number for loadData; refresh sets it back to 1, and nothing in this class advances it.
     */
    public int currentPage = 1;


    @Override
    public void initViews() {
        super.initViews();

        emptyLayout = findViewById(R.id.empty_layout);
        noDataText = findViewById(R.id.no_data_txt);
        recyclerView = findViewById(R.id.recyclerview);
    }


    @Override
    public void initRefreshLayout() {
        // Running after super means recyclerView has already been found, so the layout manager,
        // divider and animator setters below reach a real list when it exists.
        super.initRefreshLayout();

        // 默认不显示空布局
        setEmptyVisible(false);

        // 布局
        setLayoutManager(new LinearLayoutManager(context));
        // 分隔线
        addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // 动画
        setItemAnimator(new DefaultItemAnimator());
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    public BaseRecyclerAdapter<T> getAdapter() {
        return adapter;
    }


    @Override
    public void initListeners() {
        super.initListeners();

        // Only an adapter set before this runs, from init, initView or initData through
        // setAdapter, gets click listeners; one set later stays unwired.
        if (adapter != null) {
            adapter.setClickListener(new OnViewClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    SpawnRecyclerListActivity.this.onItemClick(position);
                }
            });

            adapter.setLongClickListener(new OnViewLongClickListener() {
                @Override
                public void onViewLongClick(View v, int position) {
                    onItemLongClick(position);
                }
            });
        }
    }


    public void onItemClick(int position) {
    }


    /**
     * 刷新：从第一页重新加载
     */
    public void refresh() {
        // The page is reset before loadData, so a refresh after paging to page 3 requests page 1.
        currentPage = 1;
        loadData();
    }


    /**
     * 加载数据，子类发起请求
     */
    public void loadData() {
    }


    @Override
    public void onRefresh() {
        refresh();
    }


    public void onItemLongClick(int position) {
    }


    public T getItem(int position) {
        // Returns null when no adapter has been set; otherwise the adapter's own getItem answers.
        if (adapter != null) {
            return adapter.getItem(position);
        }
        return null;
    }


    /**
     * 判断数据是否为空
     * @return  空
     */
    public boolean isDataEmpty() {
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


    /**
     * 设置适配器
     * @param adapter   适配器
     */
    public void setAdapter(BaseRecyclerAdapter<T> adapter) {
        // The field is stored even when the RecyclerView is missing, so getItem and initListeners
        // still see the adapter. setItems is skipped when getItems already returns the same list
        // object as dataList, by reference comparison.
        this.adapter = adapter;
        if (recyclerView != null && adapter != null) {
            if (adapter.getItems() != dataList) {
                adapter.setItems(this.dataList);
            }
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * 设置适配器的列表项监听
     * @param listener  监听
     */
    public void setItemListener(RecyclerItemListener listener) {
        // Does nothing when called before setAdapter.
        if (adapter != null) {
            adapter.setItemListener(listener);
        }
    }


    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layout);
        }
    }


    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        if (recyclerView != null) {
            recyclerView.addItemDecoration(decor);
        }
    }


    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        if (recyclerView != null) {
            recyclerView.setItemAnimator(animator);
        }
    }


    /**
     * Removes every decoration, including the divider added in initRefreshLayout, then adds decor;
     * passing null leaves the list with none.
     */
    public void replaceItemDecoration(RecyclerView.ItemDecoration decor) {
        if (recyclerView != null) {
            // 从后往前移除，避免下标错位
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }
            if (decor != null) {
                recyclerView.addItemDecoration(decor);
            }
        }
    }


}
