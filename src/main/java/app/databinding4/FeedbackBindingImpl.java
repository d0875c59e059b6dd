/*
 * Binds the feedback layout. It collects the layout's views into an indexed array, keeps a
 * dirty-flag mask, and in executeBindings points the submit button's click listener at the current
 * FeedbackActivity. setActivity, reached directly or through setVariable with id 1, sets bit 0x1
 * and requests a rebind. invalidateAll sets bit 0x2 to force a full pass. executeBindings reads
 * and clears the flags under the object's lock before touching any view.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FeedbackBindingImpl extends FeedbackBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id take slots 2 to 5. Slot 0 is the root and slot 1 is the submit button,
        // and both are located by their tags instead.
        sViewsWithIds.put(R.id.comment_layout, 2);
        sViewsWithIds.put(R.id.content_edt, 3);
        sViewsWithIds.put(R.id.count_txt, 4);
        sViewsWithIds.put(R.id.result_txt, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // variables
    public OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public FeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: the root, the submit button and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. The array slots are
        // cast in the order the base constructor declares its view parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags served only to find these views during mapping, so they are cleared once the
        // views are captured.
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass at once, so the listener state is settled even before any
        // activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone still passes the 0x3 mask in
                // executeBindings, so everything is rebound.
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
        // Variable id 1 is the activity. Any other id is not stored and the method returns false.
        if (1 == variableId) {
            setActivity((com.hi.life.user.FeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.hi.life.user.FeedbackActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false for every field change.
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
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        com.hi.life.user.FeedbackActivity activity = mActivity;

        // Either bit is enough to rebuild the listener. For example, after invalidateAll the flags
        // are 0x2, and 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the local stays null, so the button's click listener is
                // removed below.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener;
                    // One listener object is created and kept for reuse, and later passes only
                    // change its target.
                    if (activityOnClickAndroidViewViewOnClickListener == null) {
                        activityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mActivityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener;
                    }
                    activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public com.hi.life.user.FeedbackActivity value;

        public OnClickListenerImpl setValue(com.hi.life.user.FeedbackActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller removes the listener instead of
            // installing one whose onClick would dereference null.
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
