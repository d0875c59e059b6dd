/*
 * Binds the payment-result layout. It collects five views into an array, and in executeBindings it
 * points the pay button's click listener at the current PayResultActivity. setActivity, reached
 * directly or through setVariable with id 1, sets dirty bit 0x1. invalidateAll sets bit 0x2.
 * Either bit passes the 0x3 mask that executeBindings checks, after it has read and cleared the
 * flags under the object's lock.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;

@SuppressWarnings({"unchecked","deprecation"})
public class PayResultBindingImpl extends PayResultBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three texts are found by id in slots 2 to 4. Slot 0 is the root and slot 1 is the
        // pay button, both located by tag.
        sViewsWithIds.put(R.id.result_txt, 2);
        sViewsWithIds.put(R.id.pay_way_txt, 3);
        sViewsWithIds.put(R.id.pay_money_txt, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    public OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public PayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the pay button and the three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the base constructor's order: button 1, money 4, pay way 3, result
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.payButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the button's listener is settled once binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own still forces the listener block in executeBindings, because
                // 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. Other ids leave the binding unchanged and return false.
        if (1 == variableId) {
            setActivity((com.hi.life.user.PayResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.hi.life.user.PayResultActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hi.life.user.PayResultActivity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves the local null, so setOnClickListener below removes any
                // earlier listener.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener;
                    // The listener is created once and cached, and later passes only swap its
                    // activity.
                    if (activityOnClickAndroidViewViewOnClickListener == null) {
                        activityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mActivityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener;
                    }
                    activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.payButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public com.hi.life.user.PayResultActivity value;

        public OnClickListenerImpl setValue(com.hi.life.user.PayResultActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller removes the listener instead of
            // installing one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
