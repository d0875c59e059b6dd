/*
 * Connects the views of a DeliverOrderView layout to that view's fields and sends clicks on five
 * of them to its onViewClicked method. The constructor looks up each view by id and fails if one
 * is missing. It then checks the view's type and stores it on the target. The five clickable views
 * are also kept in this binding's own fields so their listeners can be removed later. unbind
 * undoes all of this: it clears the target's fields and those listeners, then lets the parent
 * binding release its own state.
 */
package com.hi.life.order.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliverOrderView_ViewBinding extends ViewImpl_ViewBinding {
  /**
   * Kept so unbind can clear the target's fields; unbind sets it to null, which marks the binding
   * as released.
   */
  public DeliverOrderView target;

  /**
   * These five views are kept only so unbind can remove their click listeners; each is the same
   * object assigned to one of the target's clickable fields.
   */
  public View addressLayoutView;
  public View startTimeView;
  public View endTimeView;
  public View myOrderView;
  public View submitView;

  public DeliverOrderView_ViewBinding(final DeliverOrderView target, View view) {
    super(target, view);

    this.target = target;

    View clickView;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error; castView then throws if the view is not a RelativeLayout.
    clickView = Utils.findRequiredView(view, R.id.address_layout, "field 'address_layout' and method 'onViewClicked'");
    target.address_layout = Utils.castView(clickView, R.id.address_layout, "field 'address_layout'", RelativeLayout.class);
    addressLayoutView = clickView;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap reaches onViewClicked once; the target tells the five views apart by their
    // ids.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the type
    // check in one call and throws on either failure.
    target.receiver_name_txt = Utils.findRequiredViewAsType(view, R.id.receiver_name_txt, "field 'receiver_name_txt'", TextView.class);

    target.default_address_txt = Utils.findRequiredViewAsType(view, R.id.default_address_txt, "field 'default_address_txt'", TextView.class);

    target.addressTxt = Utils.findRequiredViewAsType(view, R.id.address_txt, "field 'addressTxt'", TextView.class);

    target.select_address_txt = Utils.findRequiredViewAsType(view, R.id.select_address_txt, "field 'select_address_txt'", TextView.class);

    target.time_title_txt = Utils.findRequiredViewAsType(view, R.id.time_title_txt, "field 'time_title_txt'", TextView.class);

    // The start and end time views follow the same pattern as the address layout: stored on the
    // target, kept here for unbind, and wired to the same onViewClicked.
    clickView = Utils.findRequiredView(view, R.id.start_time_txt, "field 'startTimeTxt' and method 'onViewClicked'");
    target.startTimeTxt = Utils.castView(clickView, R.id.start_time_txt, "field 'startTimeTxt'", TextView.class);
    startTimeView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    clickView = Utils.findRequiredView(view, R.id.end_time_txt, "field 'endTimeTxt' and method 'onViewClicked'");
    target.endTimeTxt = Utils.castView(clickView, R.id.end_time_txt, "field 'endTimeTxt'", TextView.class);
    endTimeView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.brand_layout = Utils.findRequiredViewAsType(view, R.id.brand_layout, "field 'brand_layout'", LinearLayout.class);

    target.brandList = Utils.findRequiredViewAsType(view, R.id.brand_list, "field 'brandList'", RecyclerView.class);

    target.skuPager = Utils.findRequiredViewAsType(view, R.id.sku_pager, "field 'skuPager'", ViewPager.class);

    target.deliverRb = Utils.findRequiredViewAsType(view, R.id.deliver_rb, "field 'deliverRb'", RadioButton.class);

    target.getSelfRb = Utils.findRequiredViewAsType(view, R.id.get_self_rb, "field 'getSelfRb'", RadioButton.class);

    target.deliverWayRg = Utils.findRequiredViewAsType(view, R.id.deliver_way_rg, "field 'deliverWayRg'", RadioGroup.class);

    target.selectSkuNameTxt = Utils.findRequiredViewAsType(view, R.id.select_sku_name_txt, "field 'selectSkuNameTxt'", TextView.class);

    target.getSkuPersonNameEdt = Utils.findRequiredViewAsType(view, R.id.get_sku_person_name_edt, "field 'getSkuPersonNameEdt'", EditText.class);

    target.getSkuPersonTelEdt = Utils.findRequiredViewAsType(view, R.id.get_sku_person_tel_edt, "field 'getSkuPersonTelEdt'", EditText.class);

    target.getAddressTxt = Utils.findRequiredViewAsType(view, R.id.get_address_txt, "field 'getAddressTxt'", TextView.class);

    target.getInfoLayout = Utils.findRequiredViewAsType(view, R.id.get_info_layout, "field 'getInfoLayout'", LinearLayout.class);

    clickView = Utils.findRequiredView(view, R.id.my_order_txt, "field 'my_order_txt' and method 'onViewClicked'");
    target.my_order_txt = Utils.castView(clickView, R.id.my_order_txt, "field 'my_order_txt'", TextView.class);
    myOrderView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    clickView = Utils.findRequiredView(view, R.id.submit_txt, "field 'submitTxt' and method 'onViewClicked'");
    target.submitTxt = Utils.castView(clickView, R.id.submit_txt, "field 'submitTxt'", TextView.class);
    submitView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliverOrderView target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as released even if a later step
    // throws.
    this.target = null;

    target.address_layout = null;
    target.receiver_name_txt = null;
    target.default_address_txt = null;
    target.addressTxt = null;
    target.select_address_txt = null;
    target.time_title_txt = null;
    target.startTimeTxt = null;
    target.endTimeTxt = null;
    target.brand_layout = null;
    target.brandList = null;
    target.skuPager = null;
    target.deliverRb = null;
    target.getSelfRb = null;
    target.deliverWayRg = null;
    target.selectSkuNameTxt = null;
    target.getSkuPersonNameEdt = null;
    target.getSkuPersonTelEdt = null;
    target.getAddressTxt = null;
    target.getInfoLayout = null;
    target.my_order_txt = null;
    target.submitTxt = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The parent's bindings are released last, after this subclass has cleared everything it set.
    super.unbind();
  }
}
