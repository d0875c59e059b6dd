/*
 * Bottom-anchored dialog that shows an adapter's items in a pull-to-refresh list. onInitViews
 * looks up the refresh container, empty view and list in the dialog, and setupListeners configures
 * them, skipping each step whose view is null. The adapter reports row clicks as positions; these
 * are resolved to items through adapter.getItem and passed to the onItemClicked hooks. Pull and
 * load-more gestures go to the empty refreshData and loadMoreData hooks. Subclasses supply the
 * height limits, the refresh switches and the loading logic.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.spawn.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.OnViewClickListener;
import app.adapter.OnViewLongClickListener;
import app.adapter.RecyclerItemListener;

import java.util.List;

public class RefreshListFragment<T> extends DialogController implements OnRefreshLoadMoreListener, OnViewClickListener, OnViewLongClickListener {
    public SmartRefreshLayout refreshLayout;
    public FrameLayout emptyLayout;
    public TextView noDataText;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<T> adapter;

    /**
     * The adapter is stored here and is installed in the list later, when setupListeners calls
     * setAdapter.
     */
    public RefreshListFragment(Context context, int theme, int contentLayoutId, BaseRecyclerAdapter<T> adapter) {
        super(context, theme);
        this.adapter = adapter;
        setContentLayout(contentLayoutId);
    }

    public boolean isEnableRefresh() {
        throw null;
    }

    public boolean isEnableLoadMore() {
        throw null;
    }

    public int getMinHeight() {
        throw null;
    }

    /**
     * A negative value means no maximum; setupListeners adds its height clamp only when at least
     * one limit is zero or more.
     */
    public int getMaxHeight() {
        return -1;
    }

    public void onItemClicked(T item, int position) {
    }

    public void onItemLongClicked(T item, int position) {
    }

    /**
     * The adapter reports only a position, so the item is looked up from it before the hook is
     * called.
     */
    @Override
    public void onItemClick(View view, int position) {
        this.onItemClicked(this.adapter.getItem(position), position);
    }

    @Override
    public void onViewLongClick(View view, int position) {
        this.onItemLongClicked(this.adapter.getItem(position), position);
    }

    public void setItemListener(RecyclerItemListener itemListener) {
        if (this.adapter != null) {
            this.adapter.setItemListener(itemListener);
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        this.getWindow().setGravity(Gravity.BOTTOM);
        final int maxHeight = this.getMaxHeight();
        final int minHeight = this.getMinHeight();
        if (maxHeight >= 0 || minHeight >= 0) {
            // Clamp the content height between the minimum and maximum heights
            this.getWindow().findViewById(android.R.id.content).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Example: with a maximum of 800 and content laid out from top 0 to bottom
                    // 1000, the height parameter is set to 800; with a minimum of 300 and a
                    // 200-tall layout it becomes 300.
                    if (maxHeight >= 0 && bottom - top > maxHeight) {
                        v.getLayoutParams().height = maxHeight;
                    } else if (minHeight >= 0 && bottom - top < minHeight) {
                        v.getLayoutParams().height = minHeight;
                    }
                }
            });
        }
        // Registering this as the listener routes both pull and load-more gestures to onRefresh
        // and onLoadMore.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            refreshLayout.setRefreshHeader(new ClassicsHeader(context));
            refreshLayout.setRefreshFooter(new ClassicsFooter(context));
            refreshLayout.setEnableRefresh(isEnableRefresh());
            refreshLayout.setEnableLoadMore(isEnableLoadMore());
        }
        // Each call replaces the previous manager, decoration and animator, then installs the
        // adapter held since construction.
        setLayoutManager(new LinearLayoutManager(context));
        setItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        setItemAnimator(new DefaultItemAnimator());
        setAdapter(adapter);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        refreshLayout = dialog.findViewById(R.id.refresh_layout);
        emptyLayout = dialog.findViewById(R.id.empty_layout);
        noDataText = dialog.findViewById(R.id.no_data_txt);
        recyclerView = dialog.findViewById(R.id.recyclerview);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        loadMoreData();
    }

    public void loadMoreData() {
    }

    public void refreshData() {
    }


    public BaseRecyclerAdapter<T> getAdapter() {
        return this.adapter;
    }

    /**
     * Returns null rather than an empty list when there is no adapter.
     */
    public List<T> getData() {
        if (this.adapter == null) {
            return null;
        }
        return this.adapter.getItems();
    }

    public boolean isEmpty() {
        return getData() == null || getData().size() == 0;
    }

    public void setData(List<T> data) {
        if (adapter != null) {
            adapter.setItems(data);
        }
        // The empty view follows the list passed in; it is shown for null or zero items even when
        // no adapter took them.
        setEmptyVisible(data == null || data.size() == 0);
    }

    public void setAdapter(BaseRecyclerAdapter<T> adapter) {
        // Click listeners are attached before the adapter reaches the list, so rows route clicks
        // to onItemClick and onViewLongClick on this dialog.
        if (adapter != null) {
            adapter.setClickListener(this);
            adapter.setLongClickListener(this);
        }
        this.adapter = adapter;
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(adapter);
        }
        // With a null adapter getData is null, so the empty view is shown.
        this.setEmptyVisible(getData() == null || getData().size() == 0);
    }

    public void setEmptyVisible(boolean visible) {
        if (this.emptyLayout != null) {
            if (visible) {
                this.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (this.recyclerView != null) {
            int i = 0;
            // The index stays at 0 while the count falls, so every decoration is removed.
            while (i < this.recyclerView.getItemDecorationCount()) {
                this.recyclerView.removeItemDecorationAt(i);
            }
            // A null decoration leaves the list with none, since the old ones were already
            // removed.
            if (itemDecoration != null) {
                this.recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        if (this.recyclerView != null) {
            this.recyclerView.setItemAnimator(itemAnimator);
        }
    }
}
