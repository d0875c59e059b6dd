/*
 * Assigns VerifyCodeDialog's four view fields from the views with matching ids, and routes taps on
 * the get-code text to onClick. unbind undoes this and may run only once.
 */
package com.hi.life.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;
import com.hi.life.widget.PasswordView;

public class VerifyCodeDialog_ViewBinding implements Unbinder {
  public VerifyCodeDialog target;

  public View getCodeTxtView;

  public VerifyCodeDialog_ViewBinding(VerifyCodeDialog target, View source) {
    this.target = target;

    View view;
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.remind_txt = Utils.findRequiredViewAsType(source, R.id.remind_txt, "field 'remind_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code_txt, "field 'get_code_txt' and method 'onClick'");
    target.get_code_txt = Utils.castView(view, R.id.get_code_txt, "field 'get_code_txt'", TextView.class);
    getCodeTxtView = view;
    // The listener is debounced, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only get_code_txt gets a click listener; the other three views are simply stored.
    target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", PasswordView.class);
  }

  @Override
  public void unbind() {
    VerifyCodeDialog target = this.target;
    // A second unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_txt = null;
    target.remind_txt = null;
    target.get_code_txt = null;
    target.code_view = null;

    // Detaching the listener stops later taps from reaching the cleared dialog.
    getCodeTxtView.setOnClickListener(null);
    getCodeTxtView = null;
  }
}
