/*
 * Binds RegisterView's thirteen views by id and forwards clicks and password-checkbox changes to
 * its handlers. Five click views share onViewClick through debounced listeners, and pwd_visible_cb
 * forwards to onCheckedChanged. Each interactive view is also kept here as a raw View so unbind
 * can detach its listener. unbind must follow construction once; a second call throws
 * IllegalStateException.
 */
package com.hi.life.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.hi.life.widget.PasswordView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterView_ViewBinding extends ViewImpl_ViewBinding {
    /**
     * The base binding is built first. Each lookup then requires the id in source and throws,
     * quoting the field description, if the view is missing or of the wrong type.
     */
    public RegisterView_ViewBinding(RegisterView target, View source) {
        super(target, source);

        // Kept so unbind can clear the target's fields and detect a repeated call.
        this.target = target;

        View view;
        target.invite_code_view = Utils.findRequiredViewAsType(source, R.id.invite_code_view, "field 'invite_code_view'", PasswordView.class);
        // Views needing a listener are fetched as a plain View first, so one reference fills the
        // field and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.next_step_txt, "field 'next_step_txt' and method 'onViewClick'");
        target.next_step_txt = Utils.castView(view, R.id.next_step_txt, "field 'next_step_txt'", TextView.class);
        nextStepView = view;
        // Debounced, so a quick double tap reaches onViewClick once; this matters because
        // next_step_txt advances the flipper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // invite_code_layout gets no listener. RegisterView compares the flipper's current view id
        // with it to decide whether next_step_txt advances.
        target.invite_code_layout = Utils.findRequiredViewAsType(source, R.id.invite_code_layout, "field 'invite_code_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.branch_txt, "field 'branch_txt' and method 'onViewClick'");
        target.branch_txt = Utils.castView(view, R.id.branch_txt, "field 'branch_txt'", TextView.class);
        branchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.send_sms_txt, "field 'send_sms_txt' and method 'onViewClick'");
        target.send_sms_txt = Utils.castView(view, R.id.send_sms_txt, "field 'send_sms_txt'", TextView.class);
        sendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.password_edt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'password_edt'", ClearEditText.class);
        // The checkbox uses a plain checked-change listener, not a debounced one, so every toggle
        // updates the password input type.
        view = Utils.findRequiredView(source, R.id.pwd_visible_cb, "field 'pwd_visible_cb' and method 'onCheckedChanged'");
        target.pwd_visible_cb = Utils.castView(view, R.id.pwd_visible_cb, "field 'pwd_visible_cb'", CheckBox.class);
        pwdVisibleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onViewClick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
        nextBtnView = view;
        // next_btn either requests an SMS code or advances the flipper, so debouncing stops one
        // double tap from doing that twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_protocol_txt, "field 'register_protocol_txt' and method 'onViewClick'");
        target.register_protocol_txt = Utils.castView(view, R.id.register_protocol_txt, "field 'register_protocol_txt'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The last three views are bound to fields only, with no listeners.
        target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", PasswordView.class);
        target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.notice_txt, "field 'noticeTxt'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    }



    @Override
    public void unbind() {
        RegisterView target = this.target;
        // target is copied and nulled first, so a second unbind throws instead of detaching
        // listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the RegisterView from holding views after unbind.
        target.invite_code_view = null;
        target.next_step_txt = null;
        target.invite_code_layout = null;
        target.branch_txt = null;
        target.phone_edt = null;
        target.send_sms_txt = null;
        target.password_edt = null;
        target.pwd_visible_cb = null;
        target.next_btn = null;
        target.register_protocol_txt = null;
        target.codeView = null;
        target.noticeTxt = null;
        target.viewFlipper = null;

        // Listeners are removed through the saved references, because the target's fields are
        // already null.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        branchView.setOnClickListener(null);
        branchView = null;
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        ((CompoundButton) pwdVisibleView).setOnCheckedChangeListener(null);
        pwdVisibleView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;

        // The base class is unbound last, after this subclass releases its own views.
        super.unbind();
    }

    public RegisterView target;

    /**
     * Raw views kept only so unbind can detach their listeners; all are null after unbind.
     */
    public View nextStepView;
    public View branchView;
    public View sendSmsView;
    public View pwdVisibleView;
    public View nextBtnView;
    public View protocolView;
}
