/*
 * Binds the help-and-feedback layout. It collects three views into an array, tracks changes in a
 * dirty-flag mask, and in executeBindings routes clicks on the submit layout to the current
 * HelpFeedbackActivity. setActivity, reached directly or through setVariable with id 1, sets bit
 * 0x1. invalidateAll sets bit 0x2. Both fall under the 0x3 mask that executeBindings checks, after
 * it reads and clears the flags under the object's lock.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;

@SuppressWarnings({"unchecked","deprecation"})
public class HelpFeedbackBindingImpl extends HelpFeedbackBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the branch text is found by id, in slot 2. Slot 0 is the root and slot 1 is the
        // submit layout, and both are located by tag.
        sViewsWithIds.put(R.id.branch_txt, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    public OnClickListenerImpl mActivityOnClickViewOnClickListener;

    public HelpFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the submit layout and the branch text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HelpFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to branchText and slot 1 to submitLayout, following the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.submitLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is queued right after construction, so the click wiring is settled as
        // soon as the binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still triggers a full rebind, because 0x2 & 0x3 is nonzero.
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
        // Only id 1 is accepted. Other ids leave the binding unchanged and return false.
        if (1 == variableId) {
            setActivity((com.hi.life.user.HelpFeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.hi.life.user.HelpFeedbackActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never requests a rebind.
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
        OnClickListenerImpl activityOnClickViewOnClickListener = null;
        com.hi.life.user.HelpFeedbackActivity activity = mActivity;

        // Runs when the activity changed (0x1) or a full invalidate is pending (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves the listener local null, which removes the layout's click
                // listener below.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickViewOnClickListener = mActivityOnClickViewOnClickListener;
                    // The listener instance is cached in a field and reused, and each pass only
                    // retargets it.
                    if (activityOnClickViewOnClickListener == null) {
                        activityOnClickViewOnClickListener = new OnClickListenerImpl();
                        mActivityOnClickViewOnClickListener = activityOnClickViewOnClickListener;
                    }
                    activityOnClickViewOnClickListener = activityOnClickViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitLayout.setOnClickListener(activityOnClickViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public com.hi.life.user.HelpFeedbackActivity value;

        public OnClickListenerImpl setValue(com.hi.life.user.HelpFeedbackActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener that would fail on click from
            // being installed.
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
