package com.hi.life.infomation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hi.life.R;

import e.c.b;

/**
 * 回复
 */
public class InfoReplayActivity_ViewBinding implements Unbinder {
  public InfoReplayActivity target;

  public View deleteTxtView;
  public View commentTxtView;
  public View writeCommentTxtView;

  public InfoReplayActivity_ViewBinding(InfoReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoReplayActivity_ViewBinding(final InfoReplayActivity target, View source) {
    this.target = target;

    target.iconImg = e.c.c.c(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
    target.userNameTxt = e.c.c.c(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.timeTxt = e.c.c.c(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.contentTxt = e.c.c.c(source, R.id.content_txt, "field 'contentTxt'", TextView.class);

    View view;
    view = e.c.c.a(source, R.id.delete_txt, "field 'deleteTxt' and method 'onViewClick'");
    target.deleteTxt = e.c.c.a(view, R.id.delete_txt, "field 'deleteTxt'", TextView.class);
    deleteTxtView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
    target.comment_edt = e.c.c.c(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
    view = e.c.c.a(source, R.id.comment_txt, "field 'comment_txt' and method 'onViewClick'");
    target.comment_txt = e.c.c.a(view, R.id.comment_txt, "field 'comment_txt'", TextView.class);
    commentTxtView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
    view = e.c.c.a(source, R.id.write_comment_txt, "field 'write_comment_txt' and method 'onViewClick'");
    target.write_comment_txt = e.c.c.a(view, R.id.write_comment_txt, "field 'write_comment_txt'", TextView.class);
    writeCommentTxtView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bottom_menu_layout = e.c.c.c(source, R.id.bottom_menu_layout, "field 'bottom_menu_layout'", LinearLayout.class);
    target.write_comment_layout = e.c.c.c(source, R.id.write_comment_layout, "field 'write_comment_layout'", LinearLayout.class);
  }

  @Override
  public void a() {
    InfoReplayActivity target = this.target;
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

    deleteTxtView.setOnClickListener(null);
    deleteTxtView = null;
    commentTxtView.setOnClickListener(null);
    commentTxtView = null;
    writeCommentTxtView.setOnClickListener(null);
    writeCommentTxtView = null;
  }
}
