/*
 * Wraps a row with two text views that it finds by id and keeps the SkuActivity set on it, but
 * writes nothing into those views. setSkuActivity only stores the value without marking it dirty,
 * setVariable handles no id, and executeBindings only clears the dirty flags. Any text must
 * therefore be set on typeText and descText directly.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;
import com.hi.life.model.bean.SkuActivity;

public class SkuActivityItemBinding extends SkuActivityListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views carry ids instead of binding expressions, so mapBindings places them in
        // slots 1 and 2 by id.
        sViewsWithIds.put(R.id.type_text, 1);
        sViewsWithIds.put(R.id.desc_txt, 2);
    }
    public final LinearLayout container;
    public long dirtyFlags = -1;
    public SkuActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setSkuActivity(@Nullable SkuActivity skuActivity) {
        // Neither sets a dirty bit nor requests a rebind, so a new value changes no view.
        this.skuActivity = skuActivity;
    }
    /**
     * No variable is set by binding id here; skuActivity is set through its setter only.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a pending flag that the next executeBindings clears. With no binding
            // expressions, its only effect is that hasPendingBindings reports true until that
            // pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public SkuActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // There is nothing to refresh, so the pass only resets the flags under the same lock the
        // other members use.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
