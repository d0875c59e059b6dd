/*
 * Binds the login screen's views from a source view into a LoginView's fields, and sends clicks
 * and checkbox changes back to it. unbind undoes both. The constructor looks up each required view
 * by id and stores it on the target. For each interactive view it also keeps the raw View here, so
 * unbind can detach that listener later. Five click views share the target's one onViewClick
 * handler through debounced listeners, and the password checkbox forwards to onCheckedChanged.
 * unbind is meant to run once per binding; a second call throws IllegalStateException.
 */
package com.hi.life.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.hi.life.widget.PasswordView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginView_ViewBinding extends ViewImpl_ViewBinding {
    /**
     * The base binding is built first, then each lookup requires the id to exist in source.
     * Butterknife's Utils throws with the quoted description if a view is missing or has the wrong
     * type.
     */
    public LoginView_ViewBinding(LoginView target, View source) {
        super(target, source);

        // Kept so unbind can clear the target's fields and detect a repeated call.
        this.target = target;

        View view;
        target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", ClearEditText.class);
        // Views that get a listener are fetched as a plain View first. The same reference is then
        // cast for the target field and saved for unbind.
        view = Utils.findRequiredView(source, R.id.send_sms_txt, "field 'send_sms_txt' and method 'onViewClick'");
        target.send_sms_txt = Utils.castView(view, R.id.send_sms_txt, "field 'send_sms_txt'", TextView.class);
        sendSmsView = view;
        // Butterknife's debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables clicks, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.password_edt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'password_edt'", ClearEditText.class);
        // The checkbox uses a plain checked-change listener, which is not debounced, so every
        // toggle reaches onCheckedChanged.
        view = Utils.findRequiredView(source, R.id.pwd_visible_cb, "field 'pwd_visible_cb' and method 'onCheckedChanged'");
        target.pwd_visible_cb = Utils.castView(view, R.id.pwd_visible_cb, "field 'pwd_visible_cb'", CheckBox.class);
        pwdVisibleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd_txt, "field 'forget_pwd_txt' and method 'onViewClick'");
        target.forget_pwd_txt = Utils.castView(view, R.id.forget_pwd_txt, "field 'forget_pwd_txt'", TextView.class);
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.pwd_layout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwd_layout'", LinearLayout.class);
        // login_way_cb is only bound to a field here; no listener is attached to it.
        target.login_way_cb = Utils.findRequiredViewAsType(source, R.id.login_way_cb, "field 'login_way_cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onViewClick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_txt, "field 'register_txt' and method 'onViewClick'");
        target.register_txt = Utils.castView(view, R.id.register_txt, "field 'register_txt'", TextView.class);
        registerTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_img, "field 'weixin_img' and method 'onViewClick'");
        target.weixin_img = Utils.castView(view, R.id.weixin_img, "field 'weixin_img'", ImageView.class);
        weixinImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", PasswordView.class);
        target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.notice_txt, "field 'noticeTxt'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    }



    /**
     * The target is copied to a local and the field is nulled before any other work. A second call
     * therefore sees null and throws instead of touching views again.
     */
    @Override
    public void unbind() {
        LoginView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the LoginView from holding view references after
        // unbind.
        target.phone_edt = null;
        target.send_sms_txt = null;
        target.password_edt = null;
        target.pwd_visible_cb = null;
        target.forget_pwd_txt = null;
        target.pwd_layout = null;
        target.login_way_cb = null;
        target.next_btn = null;
        target.register_txt = null;
        target.weixin_img = null;
        target.codeView = null;
        target.noticeTxt = null;
        target.viewFlipper = null;

        // Listeners are removed through the saved references, because the target's fields were
        // already nulled above.
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        ((CompoundButton) pwdVisibleView).setOnCheckedChangeListener(null);
        pwdVisibleView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        registerTxtView.setOnClickListener(null);
        registerTxtView = null;
        weixinImgView.setOnClickListener(null);
        weixinImgView = null;

        // The base class is unbound last, after this subclass has released its own views.
        super.unbind();
    }

    public LoginView target;

    /**
     * Raw views whose listeners must be detached in unbind; each one is null after unbind.
     */
    public View sendSmsView;
    public View pwdVisibleView;
    public View forgetPwdView;
    public View nextBtnView;
    public View registerTxtView;
    public View weixinImgView;
}
