/*
 * Binds the five view fields of BillDetailActivity from its layout and routes pay-button clicks to
 * onViewClicked. unbind reverses both steps, and a second call throws. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
    public BillDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener; target.payBtn is cleared separately.
     */
    public View payView;

    public BillDetailActivity_ViewBinding(BillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
        this.target = target;

        target.settledTxt = Utils.findRequiredViewAsType(source, R.id.settled_txt, "field 'settledTxt'", TextView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.money_txt, "field 'moneyTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
        // castView checks that the found view is a Button and throws if it is not.
        target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target has already been
        // set to null.
        BillDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping views after unbind.
        target.settledTxt = null;
        target.moneyTxt = null;
        target.timeTxt = null;
        target.payBtn = null;
        target.countTxt = null;

        payView.setOnClickListener(null);
        payView = null;
    }
}
