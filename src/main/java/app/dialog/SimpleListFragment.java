/*
 * List fragment built on BaseRefreshFragment. createContentView inflates the refresh list layout,
 * and findViews picks out the empty view, list and no-data text. initRefreshLayout then hides the
 * empty view and gives the list a vertical layout, a divider and an animator. The fragment owns
 * the data list that setAdapter gives to the adapter. setupListeners turns the adapter's row
 * clicks into onItemClick and onItemLongClick positions for subclasses.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.spawn.R;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.OnViewClickListener;
import app.adapter.OnViewLongClickListener;
import app.adapter.RecyclerItemListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListFragment<T> extends BaseRefreshFragment {
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public TextView noDataText;
    public int currentPage = 1;
    public BaseRecyclerAdapter<T> adapter;
    public List<T> data = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.spawn_recycler_list_refresh_layout, null);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setEmptyVisible(false);
        setLayoutManager(new LinearLayoutManager(context));
        // addItemDecoration stacks rather than replaces, so each call to initRefreshLayout adds
        // another divider.
        addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        setItemAnimator(new DefaultItemAnimator());
    }

    public void setItemListener(RecyclerItemListener itemListener) {
        if (this.adapter != null) {
            this.adapter.setItemListener(itemListener);
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        noDataText = rootView.findViewById(R.id.no_data_txt);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Only an adapter already set at this point gets the click listeners; one set later
        // through setAdapter is not wired here.
        if (adapter != null) {
            adapter.setClickListener(new OnViewClickListener() {

                @Override
                public void onItemClick(View view, int pos) {
                    // Qualified because the anonymous class declares its own onItemClick, which
                    // would hide the outer one-argument method.
                    SimpleListFragment.this.onItemClick(pos);
                }
            });
            adapter.setLongClickListener(new OnViewLongClickListener() {
                @Override
                public void onViewLongClick(View view, int pos) {
                    onItemLongClick(pos);
                }
            });
        }
    }

    public void onItemClick(int position) {
    }

    public void onItemLongClick(int position) {
    }

    public BaseRecyclerAdapter<T> getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    public boolean isEmpty() {
        // Reads the fragment's data field, not the adapter's items.
        return data == null || data.size() == 0;
    }

    public void setEmptyVisible(boolean visible) {
        if (emptyLayout != null) {
            if (visible) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setAdapter(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;

        // Without a list or an adapter, the adapter is only stored; it reaches the list only when
        // both exist.
        if (recyclerView != null && adapter != null) {
            // The reference check skips setItems when the adapter already holds this exact list
            // object.
            if (adapter.getItems() != data) {
                adapter.setItems(data);
            }
            recyclerView.setAdapter(adapter);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (recyclerView != null) {
            int i = 0;
            // The index stays at 0 while each removal lowers the count, so the loop ends with no
            // decorations left.
            while (i < recyclerView.getItemDecorationCount()) {
                recyclerView.removeItemDecorationAt(i);
            }
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (this.recyclerView != null) {
            this.recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        if (this.recyclerView != null) {
            this.recyclerView.setItemAnimator(itemAnimator);
        }
    }

    /**
     * Returns null when no adapter is set; otherwise the lookup is the adapter's.
     */
    public T getItem(int pos) {
        T item = null;
        if (adapter != null) {
            item = adapter.getItem(pos);
        }
        return item;
    }

}
