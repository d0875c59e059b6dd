/*
 * Binds BillListActivity's settle-state label as a field and routes its clicks to onViewClicked,
 * which opens the filter popup. unbind clears the field and the listener, and throws if it is
 * called twice.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;

public class BillListActivity_ViewBinding implements Unbinder {
    public BillListActivity target;

    public View settleStateView;

    public BillListActivity_ViewBinding(BillListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillListActivity_ViewBinding(final BillListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.settle_state_txt, "field 'settleStateTxt' and method 'onViewClicked'");
        // castView checks that the view is a TextView and throws if it is not.
        target.settleStateTxt = Utils.castView(view, R.id.settle_state_txt, "field 'settleStateTxt'", TextView.class);
        settleStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy allows the activity's field to be cleared after this.target has been set to
        // null.
        BillListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settleStateTxt = null;

        settleStateView.setOnClickListener(null);
        settleStateView = null;
    }
}
