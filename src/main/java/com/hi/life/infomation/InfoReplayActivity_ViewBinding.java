/*
 * Binds InfoReplayActivity's header, input and menu views from a source view and attaches
 * debouncing click listeners to delete_txt, comment_txt and write_comment_txt. All three listeners
 * forward to onViewClick. unbind clears every field set on the activity and detaches the three
 * listeners; it can run only once.
 */
package com.hi.life.infomation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hi.life.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 回复
 */
public class InfoReplayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. unbind uses null to detect a second call.
   */
  public InfoReplayActivity target;

  /**
   * These three fields hold the only views that get listeners, kept so unbind can detach them.
   */
  public View deleteTxtView;
  public View commentTxtView;
  public View writeCommentTxtView;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public InfoReplayActivity_ViewBinding(InfoReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain fields are looked up already typed. Clickable views are looked up once, cast into their
   * field and given a listener. A missing id fails the lookup, with the description string naming
   * the field.
   */
  public InfoReplayActivity_ViewBinding(final InfoReplayActivity target, View source) {
    this.target = target;

    target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.delete_txt, "field 'deleteTxt' and method 'onViewClick'");
    target.deleteTxt = Utils.castView(view, R.id.delete_txt, "field 'deleteTxt'", TextView.class);
    deleteTxtView = view;
    // The listener captures target; the same onViewClick then separates the three buttons by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.comment_edt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_txt, "field 'comment_txt' and method 'onViewClick'");
    target.comment_txt = Utils.castView(view, R.id.comment_txt, "field 'comment_txt'", TextView.class);
    commentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_comment_txt, "field 'write_comment_txt' and method 'onViewClick'");
    target.write_comment_txt = Utils.castView(view, R.id.write_comment_txt, "field 'write_comment_txt'", TextView.class);
    writeCommentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bottom_menu_layout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottom_menu_layout'", LinearLayout.class);
    target.write_comment_layout = Utils.findRequiredViewAsType(source, R.id.write_comment_layout, "field 'write_comment_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoReplayActivity target = this.target;
    // target is nulled first, so calling unbind a second time throws instead of clearing views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImg = null;
    target.userNameTxt = null;
    target.timeTxt = null;
    target.contentTxt = null;
    target.deleteTxt = null;
    target.comment_edt = null;
    target.comment_txt = null;
    target.write_comment_txt = null;
    target.bottom_menu_layout = null;
    target.write_comment_layout = null;

    // Removing the listeners drops their captured references to the activity from the views.
    deleteTxtView.setOnClickListener(null);
    deleteTxtView = null;
    commentTxtView.setOnClickListener(null);
    commentTxtView = null;
    writeCommentTxtView.setOnClickListener(null);
    writeCommentTxtView = null;
  }
}
