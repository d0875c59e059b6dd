/*
 * Binds the invite-code layout, which has two inputs. The presenter (bit 0x1, variable id 5)
 * drives the click listeners on the copy and share texts. The inviteCode adapter (bit 0x2,
 * variable id 3) is set on the records list through BindingAdapters.setAdapter. invalidateAll sets
 * bit 0x4. executeBindings reads and clears the flags under the lock, then updates only the parts
 * whose mask matches, so changing one variable leaves the other's views alone.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;

@SuppressWarnings({"unchecked","deprecation"})
public class InviteCodeBindingImpl extends InviteCodeBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the code text (slot 4) and the no-data text (slot 5) are found by id. Slots 1, 2
        // and 3 hold the copy text, records list and share text, which are located by tag, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.invite_code_txt, 4);
        sViewsWithIds.put(R.id.no_data_txt, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    public OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public InviteCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InviteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the base constructor's order: copy 1, code 4, share 3, no-data 5,
        // list 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.copyText.setTag(null);
        this.shareText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls under both the 0x5 and 0x6 masks, so a full invalidate rebinds the
                // listeners and the adapter.
                mDirtyFlags = 0x4L;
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
        // Id 3 sets inviteCode and id 5 sets presenter. Any other id returns false.
        if (3 == variableId) {
            setInviteCode((app.adapter3.InvitedUserAdapter) variable);
        }
        else if (5 == variableId) {
            setPresenter((com.hi.life.user.presenter.InviteCodePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInviteCode(@Nullable app.adapter3.InvitedUserAdapter InviteCode) {
        this.mInviteCode = InviteCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises property 3, which matches the id setVariable uses for this variable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.hi.life.user.presenter.InviteCodePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises property 5, which matches the presenter's variable id.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        com.hi.life.user.presenter.InviteCodePresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;
        app.adapter3.InvitedUserAdapter inviteCode = mInviteCode;

        // Mask 0x5 means the presenter changed or a full rebind is pending. Setting only the
        // adapter gives 0x2, and 0x2 & 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null presenter keeps the listener local null, which removes both click
                // listeners below.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener;
                    // One listener instance is created on first use and reused afterwards, with
                    // only its target presenter updated.
                    if (presenterOnClickAndroidViewViewOnClickListener == null) {
                        presenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mPresenterOnClickAndroidViewViewOnClickListener = presenterOnClickAndroidViewViewOnClickListener;
                    }
                    presenterOnClickAndroidViewViewOnClickListener = presenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The copy and share texts share one listener, so the presenter's onClick must tell
            // them apart by the view it receives.
            this.copyText.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.shareText.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // Mask 0x6 covers an adapter change or a full rebind. Setting only the presenter gives
        // 0x1, and 0x1 & 0x6 = 0, so the list keeps its adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            app.dialog2.binding.BindingAdapters.setAdapter(this.recordsList, inviteCode);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public com.hi.life.user.presenter.InviteCodePresenter value;

        public OnClickListenerImpl setValue(com.hi.life.user.presenter.InviteCodePresenter value) {
            this.value = value;
            // Returns null for a null presenter, so no listener is installed that would fail on
            // click.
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
        flag 0 (0x1L): presenter
        flag 1 (0x2L): inviteCode
        flag 2 (0x4L): null
    flag mapping end*/
}
