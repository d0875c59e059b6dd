/*
 * Binds a SkuActivityDialog and a SkuActivityAdapter to the detail view: the dialog handles header
 * clicks and the adapter feeds the RecyclerView. Each setter ORs its own dirty bit, 0x1 for the
 * section model and 0x2 for the activity model, while invalidateAll sets 0x4. executeBindings then
 * refreshes only the views whose mask contains a set bit. A single ClickHandler is created on
 * first use and reused, with its model replaced on each pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog2.binding.BindingAdapters;
import app.sku.adapter.SkuActivityAdapter;
import app.sku.dialog.SkuActivityDialog;

import com.hi.life.R;

public class SkuActivityDetailBindingImpl extends SkuActivityDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title has no binding expression, so it is found by its id and placed in slot 3 of
        // the bindings array.
        sViewsWithIds.put(R.id.title_txt, 3);
    }
    // views
    @NonNull
    public final LinearLayout container;
    // listeners
    public ClickHandler clickHandler;
    // dirty flag
    public  long dirtyFlags = -1L;

    public SkuActivityDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container at 0, the header image at 1, the RecyclerView at 2 and the
        // title at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SkuActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.headerImage.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void setSectionModel(@Nullable SkuActivityDialog sectionModel) {
        this.sectionModel = sectionModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivityModel(@Nullable SkuActivityAdapter activityModel) {
        this.activityModel = activityModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets a variable by its binding id; any other id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setSectionModel((app.sku.dialog.SkuActivityDialog) variable);
        }
        else if (3 == variableId) {
            setActivityModel((app.sku.adapter.SkuActivityAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
            // 0x4 belongs to both masks, 0x5 and 0x6, so a full invalidation refreshes both the
            // click listener and the adapter.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkuActivityDialog sectionModel = this.sectionModel;
        ClickHandler sectionModelAndroidViewViewOnClickListenerNull = null;
        SkuActivityAdapter activityModel = this.activityModel;

        // The listener is built only for a non-null section model; otherwise the local stays null
        // and the header's listener is cleared below. For example, flags of 0x2 fail the 0x5 mask,
        // so a new activity model on its own leaves the header untouched.
        if ((dirtyFlags & 0x5L) != 0
                && (sectionModel) != (null)) {

                if (this.clickHandler == null) {
                    this.clickHandler = new ClickHandler();
                }
                sectionModelAndroidViewViewOnClickListenerNull = this.clickHandler.setModel(sectionModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.headerImage.setOnClickListener(sectionModelAndroidViewViewOnClickListenerNull);
        }
        // Mask 0x6 covers the activity model bit and invalidateAll. A null model is passed on to
        // BindingAdapters.setAdapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setAdapter(this.recyclerView, activityModel);
        }
    }
    public static class ClickHandler  implements android.view.View.OnClickListener{
        public SkuActivityDialog model;

        public ClickHandler setModel(SkuActivityDialog model) {
            this.model = model;
            // Returning null for a null model lets the caller clear the listener instead of
            // installing a handler with nothing to forward to.
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards each header click to the current model, which setModel replaced on the most
            // recent pass.
            this.model.onClick(view);
        }
    }
}
