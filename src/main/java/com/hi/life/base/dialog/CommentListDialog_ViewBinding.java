/*
 * Wires CommentListDialog's five view fields to the views with matching ids, and sends taps on
 * four of them to onViewClicked. The constructor throws if a required view is absent or has the
 * wrong type, so the layout must contain all five ids. unbind nulls the dialog's fields and
 * detaches each click listener; it can run once, and a second call throws IllegalStateException.
 */
package com.hi.life.base.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;

public class CommentListDialog_ViewBinding implements Unbinder {
  public CommentListDialog target;

  public View closeImgView;

  public View commentTxtView;

  public View writeCommentLayoutView;

  public View writeCommentTxtView;

  public CommentListDialog_ViewBinding(CommentListDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field and kept in its own member so
    // that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    // The listener is debounced, so rapid repeat taps, such as a double tap on the send text, are
    // delivered only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box gets only a field and no click listener, so unbind has nothing to detach for
    // it.
    target.commentEdt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'commentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_txt, "field 'commentTxt' and method 'onViewClicked'");
    target.commentTxt = Utils.castView(view, R.id.comment_txt, "field 'commentTxt'", TextView.class);
    commentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_comment_layout, "field 'writeCommentLayout' and method 'onViewClicked'");
    target.writeCommentLayout = Utils.castView(view, R.id.write_comment_layout, "field 'writeCommentLayout'", LinearLayout.class);
    writeCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_comment_txt, "field 'writeCommentTxt' and method 'onViewClicked'");
    target.writeCommentTxt = Utils.castView(view, R.id.write_comment_txt, "field 'writeCommentTxt'", TextView.class);
    writeCommentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat call fails at the null check above.
    this.target = null;

    target.closeImg = null;
    target.commentEdt = null;
    target.commentTxt = null;
    target.writeCommentLayout = null;
    target.writeCommentTxt = null;

    // Listeners are removed so that the views no longer call into the dialog after unbinding.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    commentTxtView.setOnClickListener(null);
    commentTxtView = null;
    writeCommentLayoutView.setOnClickListener(null);
    writeCommentLayoutView = null;
    writeCommentTxtView.setOnClickListener(null);
    writeCommentTxtView = null;
  }
}
