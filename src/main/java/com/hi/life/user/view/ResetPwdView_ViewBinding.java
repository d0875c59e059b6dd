/*
 * Wires ResetPwdView's fields to views found in the given source view and routes clicks on the
 * send-code link, the commit button and the next button to onViewClick through debouncing
 * listeners. The constructor must run before the view uses any bound field, and unbind reverses
 * it: it clears the fields, detaches the three listeners and then lets the parent binding finish.
 * The three clickable views are kept in fields only so that unbind can detach their listeners.
 */
package com.hi.life.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.hi.life.widget.PasswordView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPwdView_ViewBinding extends ViewImpl_ViewBinding {
  /**
   * Null after unbind; a second unbind call finds it null and throws.
   */
  public ResetPwdView target;

  public View sendSmsView;

  public View commitBtnView;

  public View nextBtnView;

  public ResetPwdView_ViewBinding(final ResetPwdView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent from source, naming the field in the message, so a layout missing
    // any of these views fails at bind time.
    target.phone_edt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phone_edt'", ClearEditText.class);
    View view;
    // The description names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.send_sms_txt, "field 'send_sms_txt' and method 'onViewClick'");
    target.send_sms_txt = Utils.castView(view, R.id.send_sms_txt, "field 'send_sms_txt'", TextView.class);
    sendSmsView = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap sends
    // one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.new_password_edt = Utils.findRequiredViewAsType(source, R.id.new_password_edt, "field 'new_password_edt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commit_btn' and method 'onViewClick'");
    target.commit_btn = Utils.castView(view, R.id.commit_btn, "field 'commit_btn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", PasswordView.class);
    target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.notice_txt, "field 'noticeTxt'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.confirmPasswordEdt = Utils.findRequiredViewAsType(source, R.id.confirm_password_edt, "field 'confirmPasswordEdt'", ClearEditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    ResetPwdView target = this.target;
    // target is nulled before any field is cleared, which is what makes a second call throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_edt = null;
    target.send_sms_txt = null;
    target.new_password_edt = null;
    target.commit_btn = null;
    target.nextBtn = null;
    target.codeView = null;
    target.noticeTxt = null;
    target.codeLayout = null;
    target.confirmPasswordEdt = null;
    target.passwordLayout = null;
    target.viewFlipper = null;

    // Detaching the anonymous listeners, which capture target, keeps the clickable views from
    // holding on to the unbound view.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    // The parent unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
