/*
 * Looks up the order detail screen's views inside a source view, stores them into fields of an
 * OrderDetailView, and routes clicks from the delivery phone, logistics, confirm-receipt, pay,
 * cancel and delete text views to the target's onViewClicked. The constructor needs every listed
 * id to be present in the source, since each lookup is a required one. unbind reverses this
 * exactly once: it clears the target's fields, detaches the six listeners and then runs the
 * superclass unbind.
 */
package com.hi.life.order.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds every view field of an OrderDetailView and wires six clickable text views to its single
 * onViewClicked handler; unbind undoes all of it.
 */
public class OrderDetailView_ViewBinding extends ViewImpl_ViewBinding {
  /**
   * Held so unbind can reach the fields it must clear; it is set to null when unbinding, which
   * marks the binding as spent.
   */
  public OrderDetailView target;

  /**
   * Each of these fields keeps a clicked view so unbind can detach its listener.
   */
  public View deliverTelView;

  public View lookLogisticsView;

  public View confirmReceiveView;

  public View payView;

  public View cancelView;

  public View deleteView;

  /**
   * The superclass is constructed first, then this class fills in the remaining fields of the same
   * target from the same source view.
   */
  public OrderDetailView_ViewBinding(final OrderDetailView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds Butterknife's error message when the id is missing or the
    // view has the wrong type; the layout must contain state_txt as a TextView.
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'stateTxt'", TextView.class);
    target.deliver_layout = Utils.findRequiredViewAsType(source, R.id.deliver_layout, "field 'deliver_layout'", LinearLayout.class);
    target.deliver_name_txt = Utils.findRequiredViewAsType(source, R.id.deliver_name_txt, "field 'deliver_name_txt'", TextView.class);
    // Clickable views are looked up once as plain View so the same reference serves both as the
    // field (after castView) and as the listener owner.
    view = Utils.findRequiredView(source, R.id.deliver_tel_txt, "field 'deliver_tel_txt' and method 'onViewClicked'");
    target.deliver_tel_txt = Utils.castView(view, R.id.deliver_tel_txt, "field 'deliver_tel_txt'", TextView.class);
    // Keeping the untyped view here lets unbind remove the listener even after the target field
    // has been nulled.
    deliverTelView = view;
    // A debouncing listener drops a rapid repeat tap, so one quick double-tap on an action such as
    // pay reaches onViewClicked only once; the handler tells the buttons apart by the View passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", RelativeLayout.class);
    target.receiverNameTxt = Utils.findRequiredViewAsType(source, R.id.receiver_name_txt, "field 'receiverNameTxt'", TextView.class);
    target.receiverTelTxt = Utils.findRequiredViewAsType(source, R.id.receiver_tel_txt, "field 'receiverTelTxt'", TextView.class);
    target.receiverAddressTxt = Utils.findRequiredViewAsType(source, R.id.receiver_address_txt, "field 'receiverAddressTxt'", TextView.class);
    target.order_time_txt_1 = Utils.findRequiredViewAsType(source, R.id.order_time_txt_1, "field 'order_time_txt_1'", TextView.class);
    target.self_get_txt = Utils.findRequiredViewAsType(source, R.id.self_get_txt, "field 'self_get_txt'", TextView.class);
    target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.good_recyclerView, "field 'goodRecyclerView'", RecyclerView.class);
    target.totalPriceTxt = Utils.findRequiredViewAsType(source, R.id.total_price_txt, "field 'totalPriceTxt'", TextView.class);
    target.orderNoTxt = Utils.findRequiredViewAsType(source, R.id.order_no_txt, "field 'orderNoTxt'", TextView.class);
    target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.order_time_txt, "field 'orderTimeTxt'", TextView.class);
    target.appoint_time_layout = Utils.findRequiredViewAsType(source, R.id.appoint_time_layout, "field 'appoint_time_layout'", LinearLayout.class);
    target.appoint_time_txt = Utils.findRequiredViewAsType(source, R.id.appoint_time_txt, "field 'appoint_time_txt'", TextView.class);
    target.deliver_time_title_txt = Utils.findRequiredViewAsType(source, R.id.deliver_time_title_txt, "field 'deliver_time_title_txt'", TextView.class);
    target.deliver_time_txt = Utils.findRequiredViewAsType(source, R.id.deliver_time_txt, "field 'deliver_time_txt'", TextView.class);
    // The logistics, confirm-receive, pay, cancel and delete views below repeat the same find,
    // cast, store and listen steps as deliver_tel_txt.
    view = Utils.findRequiredView(source, R.id.look_logistics_txt, "field 'lookLogisticsTxt' and method 'onViewClicked'");
    target.lookLogisticsTxt = Utils.castView(view, R.id.look_logistics_txt, "field 'lookLogisticsTxt'", TextView.class);
    lookLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_receive_txt, "field 'confirmReceiveTxt' and method 'onViewClicked'");
    target.confirmReceiveTxt = Utils.castView(view, R.id.confirm_receive_txt, "field 'confirmReceiveTxt'", TextView.class);
    confirmReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_txt, "field 'payTxt' and method 'onViewClicked'");
    target.payTxt = Utils.castView(view, R.id.pay_txt, "field 'payTxt'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onViewClicked'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_txt, "field 'deleteTxt' and method 'onViewClicked'");
    target.deleteTxt = Utils.castView(view, R.id.delete_txt, "field 'deleteTxt'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once per binding; the target's view fields are unusable afterwards.
   */
  @Override
  public void unbind() {
    OrderDetailView target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that even a partial failure below leaves the binding marked
    // as cleared.
    this.target = null;

    target.stateTxt = null;
    target.deliver_layout = null;
    target.deliver_name_txt = null;
    target.deliver_tel_txt = null;
    target.address_layout = null;
    target.receiverNameTxt = null;
    target.receiverTelTxt = null;
    target.receiverAddressTxt = null;
    target.order_time_txt_1 = null;
    target.self_get_txt = null;
    target.goodRecyclerView = null;
    target.totalPriceTxt = null;
    target.orderNoTxt = null;
    target.orderTimeTxt = null;
    target.appoint_time_layout = null;
    target.appoint_time_txt = null;
    target.deliver_time_title_txt = null;
    target.deliver_time_txt = null;
    target.lookLogisticsTxt = null;
    target.confirmReceiveTxt = null;
    target.payTxt = null;
    target.cancelTxt = null;
    target.deleteTxt = null;

    // Listeners are removed because the anonymous listeners capture the target; leaving them would
    // keep the target reachable through the views.
    deliverTelView.setOnClickListener(null);
    deliverTelView = null;
    lookLogisticsView.setOnClickListener(null);
    lookLogisticsView = null;
    confirmReceiveView.setOnClickListener(null);
    confirmReceiveView = null;
    payView.setOnClickListener(null);
    payView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
