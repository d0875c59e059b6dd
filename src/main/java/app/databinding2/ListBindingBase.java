/*
 * Data binding base that holds the empty view, list and pull-to-refresh container of a list
 * layout; a subclass resolves those views from the mapped bindings array and hands them to this
 * constructor along with the root.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListBindingBase extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public ListBindingBase(Object bindingComponent, View root, int localFieldCount,
                           View emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
