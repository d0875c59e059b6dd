/*
 * Binds MallView's views for ButterKnife. The constructor looks up each required view in source,
 * assigns it to the target's public fields and hooks search_layout's clicks to onViewClicked
 * through a debouncing listener. unbind reverses this: it clears the fields and the listener
 * before handing off to the parent binding, and it may run only once per binding.
 */
package com.hi.life.sku.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallView_ViewBinding extends ViewImpl_ViewBinding {
  public MallView target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been nulled.
   */
  public View searchLayoutView;

  public MallView_ViewBinding(final MallView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is not found in source, and its message names both the
    // field and the click method bound to that view.
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'onViewClicked'");
    target.search_layout = Utils.castView(view, R.id.search_layout, "field 'search_layout'", FrameLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onViewClicked(); }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rollImgPager = Utils.findRequiredViewAsType(source, R.id.roll_img_pager, "field 'rollImgPager'", RollPagerView.class);
    target.brand_rv = Utils.findRequiredViewAsType(source, R.id.brand_rv, "field 'brand_rv'", RecyclerView.class);
    target.sku_rv = Utils.findRequiredViewAsType(source, R.id.sku_rv, "", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallView target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.search_layout = null;
    target.refresh_layout = null;
    target.rollImgPager = null;
    target.brand_rv = null;
    target.sku_rv = null;

    // The listener is cleared through the saved view because target.search_layout is already null
    // at this point.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    super.unbind();
  }
}
