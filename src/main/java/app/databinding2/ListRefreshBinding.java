/*
 * Binding for a refresh-wrapped list layout with no variables. The constructor maps the view tree
 * into a four-slot array, passes the list views up to ListBindingBase and marks everything dirty
 * so a rebind is scheduled. executeBindings then only clears the flags that hasPendingBindings
 * reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.spawn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class ListRefreshBinding extends ListBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are indexes into the array mapBindings fills; slots 0 and 1 are not listed
        // here, and the constructor reads them as the refresh layout and the empty frame layout.
        viewsWithIds.put(R.id.empty_layout, 2);
        viewsWithIds.put(R.id.recyclerview, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long dirtyFlags = -1;
    public final FrameLayout emptyLayout;

    public ListRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[0]);
        this.emptyLayout = (FrameLayout) bindings[1];
        // Clear the tags now that these views are held in fields.
        this.emptyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Nothing to bind; only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Has no variables; like the other generated bindings it still returns true for any id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
