/*
 * Binds UserInfoView's five view fields from a source view and routes taps on the avatar, birthday
 * and gender views to onViewClick through debouncing listeners. unbind clears those fields and
 * listeners and then defers to the parent binding; it works once, and a second call throws.
 */
package com.hi.life.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoView_ViewBinding extends ViewImpl_ViewBinding {
  /**
   * Holds the bound view until unbind, which nulls it before clearing the fields.
   */
  public UserInfoView target;

  public View iconView;

  public View birthdayView;

  public View genderView;

  public UserInfoView_ViewBinding(final UserInfoView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is fetched as a plain View, cast to its field type, and kept so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.icon_img, "field 'icon_img' and method 'onViewClick'");
    target.icon_img = Utils.castView(view, R.id.icon_img, "field 'icon_img'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    // The two edit texts take no clicks, so they are only looked up and cast.
    target.nickname_edt = Utils.findRequiredViewAsType(source, R.id.nickname_edt, "field 'nickname_edt'", EditText.class);
    target.intro_edt = Utils.findRequiredViewAsType(source, R.id.intro_edt, "field 'intro_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday_txt, "field 'birthday_txt' and method 'onViewClick'");
    target.birthday_txt = Utils.castView(view, R.id.birthday_txt, "field 'birthday_txt'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_txt, "field 'gender_txt' and method 'onViewClick'");
    target.gender_txt = Utils.castView(view, R.id.gender_txt, "field 'gender_txt'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoView target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_img = null;
    target.nickname_edt = null;
    target.intro_edt = null;
    target.birthday_txt = null;
    target.gender_txt = null;

    // Removing the listeners drops their captured reference to target.
    iconView.setOnClickListener(null);
    iconView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    genderView.setOnClickListener(null);
    genderView = null;

    super.unbind();
  }
}
