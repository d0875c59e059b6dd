/*
 * Connects BindPhoneActivity's view fields to the views in a layout and routes clicks on three of
 * them to its onClick. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one searches a given root. Each lookup by id throws if the view is missing or
 * has the wrong type, so the layout must hold all seven ids. unbind reverses every step and may
 * run only once.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.R;
import com.hi.life.widget.PasswordView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; null marks bindings that are already released.
     */
    public BindPhoneActivity target;
    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity fields are nulled.
     */
    public View branchTxtView;
    public View nextStepBtnView;
    public View sendSmsTxtView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.branch_txt, "field 'branch_txt' and method 'onClick'");
        target.branch_txt = Utils.castView(view, R.id.branch_txt, "field 'branch_txt'", TextView.class);
        branchTxtView = view;
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable step posted by the previous click, across all such listeners, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'onClick'");
        target.next_step_btn = Utils.castView(view, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
        nextStepBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.remind_txt = Utils.findRequiredViewAsType(source, R.id.remind_txt, "field 'remind_txt'", TextView.class);
        target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", PasswordView.class);
        view = Utils.findRequiredView(source, R.id.send_sms_txt, "field 'send_sms_txt' and method 'onClick'");
        target.send_sms_txt = Utils.castView(view, R.id.send_sms_txt, "field 'send_sms_txt'", TextView.class);
        sendSmsTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_flipper = null;
        target.branch_txt = null;
        target.phone_edt = null;
        target.next_step_btn = null;
        target.remind_txt = null;
        target.code_view = null;
        target.send_sms_txt = null;

        // Removing the listeners stops these views from holding a reference back to the activity.
        branchTxtView.setOnClickListener(null);
        branchTxtView = null;
        nextStepBtnView.setOnClickListener(null);
        nextStepBtnView = null;
        sendSmsTxtView.setOnClickListener(null);
        sendSmsTxtView = null;
    }
}
