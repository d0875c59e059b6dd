/*
 * Binds the views of a SetupActivity layout to the activity's fields and sends clicks on eight
 * layouts and the logout button to target.onViewClick. The constructor looks up each view by
 * resource id and casts it to its field type. It also keeps every clickable view in a field of
 * this binder, so unbind can later detach that view's listener. Butter Knife's Utils calls throw
 * if a required id is missing or has the wrong type, so the layout must contain every id used
 * here. Calling unbind a second time throws.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;

public class SetupActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  public SetupActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still clear
   * their listeners after it has nulled the activity fields.
   */
  public View viewBranchLayout;

  public View viewAddressLayout;

  public View viewSetLoginPwdLayout;

  public View viewSetPayPwdLayout;

  public View viewAboutUsLayout;

  public View viewHelpFeedbackLayout;

  public View viewClearCacheLayout;

  public View viewVersionLayout;

  public View viewLogoutBtn;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window.
   * setContentView must already have run, or the required views will not be found.
   */
  public SetupActivity_ViewBinding(SetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView then
    // checks the type. The same reference is kept in a binder field for listener cleanup.
    view = Utils.findRequiredView(source, R.id.branch_layout, "field 'branch_layout' and method 'onViewClick'");
    target.branch_layout = Utils.castView(view, R.id.branch_layout, "field 'branch_layout'", LinearLayout.class);
    viewBranchLayout = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so the activity must tell them apart by
        // the id of v.
        target.onViewClick(v);
      }
    });
    // Text views are bound without listeners, so they get no binder field and need no listener
    // cleanup.
    target.branch_txt = Utils.findRequiredViewAsType(source, R.id.branch_txt, "field 'branch_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onViewClick'");
    target.address_layout = Utils.castView(view, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_login_pwd_layout, "field 'set_login_pwd_layout' and method 'onViewClick'");
    target.set_login_pwd_layout = Utils.castView(view, R.id.set_login_pwd_layout, "field 'set_login_pwd_layout'", LinearLayout.class);
    viewSetLoginPwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay_pwd_layout, "field 'set_pay_pwd_layout' and method 'onViewClick'");
    target.set_pay_pwd_layout = Utils.castView(view, R.id.set_pay_pwd_layout, "field 'set_pay_pwd_layout'", LinearLayout.class);
    viewSetPayPwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "field 'about_us_layout' and method 'onViewClick'");
    target.about_us_layout = Utils.castView(view, R.id.about_us_layout, "field 'about_us_layout'", LinearLayout.class);
    viewAboutUsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_feedback_layout, "field 'help_feedback_layout' and method 'onViewClick'");
    target.help_feedback_layout = Utils.castView(view, R.id.help_feedback_layout, "field 'help_feedback_layout'", LinearLayout.class);
    viewHelpFeedbackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.cache_txt = Utils.findRequiredViewAsType(source, R.id.cache_txt, "field 'cache_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clear_cache_layout' and method 'onViewClick'");
    target.clear_cache_layout = Utils.castView(view, R.id.clear_cache_layout, "field 'clear_cache_layout'", LinearLayout.class);
    viewClearCacheLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.version_txt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'version_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_layout, "field 'version_layout' and method 'onViewClick'");
    target.version_layout = Utils.castView(view, R.id.version_layout, "field 'version_layout'", LinearLayout.class);
    viewVersionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logout_btn' and method 'onViewClick'");
    // Cast to Button, unlike the other clickable views, which are all cast to LinearLayout.
    target.logout_btn = Utils.castView(view, R.id.logout_btn, "field 'logout_btn'", Button.class);
    viewLogoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the guard above.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object is still
    // alive.
    target.branch_layout = null;
    target.branch_txt = null;
    target.address_layout = null;
    target.set_login_pwd_layout = null;
    target.set_pay_pwd_layout = null;
    target.about_us_layout = null;
    target.help_feedback_layout = null;
    target.cache_txt = null;
    target.clear_cache_layout = null;
    target.version_txt = null;
    target.version_layout = null;
    target.logout_btn = null;

    // Each anonymous listener captures target, so removing it breaks the view's reference back to
    // the activity.
    viewBranchLayout.setOnClickListener(null);
    viewBranchLayout = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewSetLoginPwdLayout.setOnClickListener(null);
    viewSetLoginPwdLayout = null;
    viewSetPayPwdLayout.setOnClickListener(null);
    viewSetPayPwdLayout = null;
    viewAboutUsLayout.setOnClickListener(null);
    viewAboutUsLayout = null;
    viewHelpFeedbackLayout.setOnClickListener(null);
    viewHelpFeedbackLayout = null;
    viewClearCacheLayout.setOnClickListener(null);
    viewClearCacheLayout = null;
    viewVersionLayout.setOnClickListener(null);
    viewVersionLayout = null;
    viewLogoutBtn.setOnClickListener(null);
    viewLogoutBtn = null;
  }
}
