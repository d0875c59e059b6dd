/*
 * Connects an InformationDetailView to the widgets of its inflated layout. The constructor finds
 * each required view by id, casts it into the matching field of the target, and wires eight views
 * to the target's single onViewClick handler. unbind undoes this in three steps: it clears the
 * target's fields, detaches every listener, and then releases the base binding. A second unbind on
 * the same binding throws rather than running again.
 */
package com.hi.life.infomation.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.sackcentury.shinebuttonlib.ShineButton;

public class InformationDetailView_ViewBinding extends ViewImpl_ViewBinding {
  /**
   * The view being bound. It is set in the constructor and cleared in unbind, and a null value
   * there marks the bindings as already released.
   */
  public InformationDetailView boundView;

  /**
   * These references are kept apart from the target's fields. unbind nulls the target's fields
   * first, and it still needs these references afterwards to remove each click listener.
   */
  public View praiseCountBtnView;

  public View collectCountBtnView;

  public View praiseImgView;

  public View collectImgView;

  public View shareImgView;

  public View commentTxtView;

  public View writeCommentTxtView;

  /**
   * share_txt has no field on the target, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  public View shareTxtView;

  public InformationDetailView_ViewBinding(final InformationDetailView target, View source) {
    super(target, source);

    this.boundView = target;

    // findRequiredViewAsType looks the id up under source and casts the result to the given class.
    // If the id is absent, ButterKnife throws with the description text in its message, so every
    // id bound here must exist in the layout.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.sourceTxt = Utils.findRequiredViewAsType(source, R.id.source_txt, "field 'sourceTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tag_list = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tag_list'", RecyclerView.class);
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", LinearLayout.class);
    // view is reused for each widget that needs both a field and a listener. It is found once,
    // cast into the target field, kept in a binding field for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.praise_count_btn, "field 'praise_count_btn' and method 'onViewClick'");
    target.praise_count_btn = Utils.castView(view, R.id.praise_count_btn, "field 'praise_count_btn'", ShineButton.class);
    praiseCountBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession and then passes the
    // clicked view to onViewClick. All eight listeners here share that one handler, so it has to
    // tell the widgets apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.praise_count_txt = Utils.findRequiredViewAsType(source, R.id.praise_count_txt, "field 'praise_count_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_count_btn, "field 'collect_count_btn' and method 'onViewClick'");
    target.collect_count_btn = Utils.castView(view, R.id.collect_count_btn, "field 'collect_count_btn'", ShineButton.class);
    collectCountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.collect_count_txt = Utils.findRequiredViewAsType(source, R.id.collect_count_txt, "field 'collect_count_txt'", TextView.class);
    target.relate_info_layout = Utils.findRequiredViewAsType(source, R.id.relate_info_layout, "field 'relate_info_layout'", LinearLayout.class);
    target.relate_info_list = Utils.findRequiredViewAsType(source, R.id.relate_info_list, "field 'relate_info_list'", RecyclerView.class);
    target.recommend_recipe_layout = Utils.findRequiredViewAsType(source, R.id.recommend_recipe_layout, "field 'recommend_recipe_layout'", LinearLayout.class);
    target.recommend_recipe_list = Utils.findRequiredViewAsType(source, R.id.recommend_recipe_list, "field 'recommend_recipe_list'", RecyclerView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.no_comment_txt = Utils.findRequiredViewAsType(source, R.id.no_comment_txt, "field 'no_comment_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praise_img' and method 'onViewClick'");
    target.praise_img = Utils.castView(view, R.id.praise_img, "field 'praise_img'", ImageView.class);
    praiseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_img, "field 'collect_img' and method 'onViewClick'");
    target.collect_img = Utils.castView(view, R.id.collect_img, "field 'collect_img'", ImageView.class);
    collectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'onViewClick'");
    target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.comment_edt = Utils.findRequiredViewAsType(source, R.id.comment_edt, "field 'comment_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_txt, "field 'comment_txt' and method 'onViewClick'");
    target.comment_txt = Utils.castView(view, R.id.comment_txt, "field 'comment_txt'", TextView.class);
    commentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_comment_txt, "field 'write_comment_txt' and method 'onViewClick'");
    target.write_comment_txt = Utils.castView(view, R.id.write_comment_txt, "field 'write_comment_txt'", TextView.class);
    writeCommentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bottom_menu_layout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottom_menu_layout'", LinearLayout.class);
    target.write_comment_layout = Utils.findRequiredViewAsType(source, R.id.write_comment_layout, "field 'write_comment_layout'", LinearLayout.class);
    // share_txt is wired only for clicks. Its description names just the method, so a missing id
    // reports the handler binding rather than a field.
    view = Utils.findRequiredView(source, R.id.share_txt, "method 'onViewClick'");
    shareTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying boundView into a local lets the method clear the binding's reference before it works
    // through the target's fields.
    InformationDetailView target = this.boundView;
    // A repeated unbind stops here, before any listener or base binding is touched. Past this
    // point the view references below are already null, and calling setOnClickListener on them
    // would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundView = null;

    // Nulling every bound field means the target no longer holds any widget from the old layout.
    target.titleTxt = null;
    target.sourceTxt = null;
    target.timeTxt = null;
    target.webView = null;
    target.tag_list = null;
    target.tag_layout = null;
    target.praise_count_btn = null;
    target.praise_count_txt = null;
    target.collect_count_btn = null;
    target.collect_count_txt = null;
    target.relate_info_layout = null;
    target.relate_info_list = null;
    target.recommend_recipe_layout = null;
    target.recommend_recipe_list = null;
    target.comment_list = null;
    target.no_comment_txt = null;
    target.praise_img = null;
    target.collect_img = null;
    target.share_img = null;
    target.comment_edt = null;
    target.comment_txt = null;
    target.write_comment_txt = null;
    target.bottom_menu_layout = null;
    target.write_comment_layout = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the target reachable from the layout.
    praiseCountBtnView.setOnClickListener(null);
    praiseCountBtnView = null;
    collectCountBtnView.setOnClickListener(null);
    collectCountBtnView = null;
    praiseImgView.setOnClickListener(null);
    praiseImgView = null;
    collectImgView.setOnClickListener(null);
    collectImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    commentTxtView.setOnClickListener(null);
    commentTxtView = null;
    writeCommentTxtView.setOnClickListener(null);
    writeCommentTxtView = null;
    shareTxtView.setOnClickListener(null);
    shareTxtView = null;

    // The base binding is released last, after all of this class's own state has been cleared.
    super.unbind();
  }
}
