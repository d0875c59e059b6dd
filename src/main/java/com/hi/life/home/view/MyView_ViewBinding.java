/*
 * Connects the views of the "my" screen to the fields of a MyView, on top of whatever
 * ViewImpl_ViewBinding binds first. Each clickable view gets a debouncing listener that forwards
 * to the single MyView.onViewClicked(View) method. The constructor keeps a reference to every view
 * that received a listener. unbind uses these references to detach the listeners, clears the
 * target's fields, and then hands over to the base class. Construction must come before unbind,
 * and unbind may run only once.
 */
package com.hi.life.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * <p>
 * 我的
 * </p>
 */
public class MyView_ViewBinding extends ViewImpl_ViewBinding {
  /**
   * Stays non-null from construction until unbind; unbind treats null as "already cleared" and
   * throws.
   */
  public MyView target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove the
   * listener without looking the view up again. descTxt and info_txt have no matching field here
   * because they get no listener.
   */
  public View msgImgView;
  public View setupImgView;
  public View iconImgView;
  public View nameTxtView;
  public View myOrderTxtView;
  public View myBillTxtView;
  public View myCollectTxtView;
  public View inviteTxtView;
  public View myAddressTxtView;
  public View notPayTxtView;
  public View toConfirmTxtView;
  public View toDeliverTxtView;
  public View completedTxtView;
  public View waterTxtView;

  /**
   * super runs first, so the base class's bindings are in place before any view here is looked up.
   * Each findRequiredView lookup fails when the id is absent from source, and the description
   * string names the field and method involved.
   */
  public MyView_ViewBinding(MyView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each block follows the same pattern: one lookup serves as the typed field on target, the
    // holder used by unbind, and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.msg_img, "field 'msg_img' and method 'onViewClicked'");
    target.msg_img = Utils.castView(view, R.id.msg_img, "field 'msg_img'", ImageView.class);
    msgImgView = view;
    // Every listener forwards to the same onViewClicked, so MyView must tell the views apart by
    // id. The debouncing base class drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_img, "field 'setupImg' and method 'onViewClicked'");
    target.setupImg = Utils.castView(view, R.id.setup_img, "field 'setupImg'", ImageView.class);
    setupImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_img, "field 'iconImg' and method 'onViewClicked'");
    target.iconImg = Utils.castView(view, R.id.icon_img, "field 'iconImg'", ImageView.class);
    iconImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_txt, "field 'nameTxt' and method 'onViewClicked'");
    target.nameTxt = Utils.castView(view, R.id.name_txt, "field 'nameTxt'", TextView.class);
    nameTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are looked up already typed, and they get no listener and no
    // holder.
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    target.info_txt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'info_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_txt, "field 'myOrderTxt' and method 'onViewClicked'");
    target.myOrderTxt = Utils.castView(view, R.id.my_order_txt, "field 'myOrderTxt'", TextView.class);
    myOrderTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bill_txt, "field 'my_bill_txt' and method 'onViewClicked'");
    target.my_bill_txt = Utils.castView(view, R.id.my_bill_txt, "field 'my_bill_txt'", TextView.class);
    myBillTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_txt, "field 'my_collect_txt' and method 'onViewClicked'");
    target.my_collect_txt = Utils.castView(view, R.id.my_collect_txt, "field 'my_collect_txt'", TextView.class);
    myCollectTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_txt, "field 'invite_txt' and method 'onViewClicked'");
    target.invite_txt = Utils.castView(view, R.id.invite_txt, "field 'invite_txt'", TextView.class);
    inviteTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_txt, "field 'my_address_txt' and method 'onViewClicked'");
    target.my_address_txt = Utils.castView(view, R.id.my_address_txt, "field 'my_address_txt'", TextView.class);
    myAddressTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views only handle clicks and set no field on target. The holder fields are the
    // only references kept, and they exist so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.not_pay_txt, "method 'onViewClicked'");
    notPayTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_confirm_txt, "method 'onViewClicked'");
    toConfirmTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_deliver_txt, "method 'onViewClicked'");
    toDeliverTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_txt, "method 'onViewClicked'");
    completedTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_txt, "method 'onViewClicked'");
    waterTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set. A second call finds target null and throws
   * IllegalStateException instead of touching views that were already released.
   */
  @Override
  public void unbind() {
    MyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so even a partly finished unbind counts as
    // done.
    this.target = null;

    // Clearing the target's fields means MyView no longer holds views from a layout that was
    // unbound.
    target.msg_img = null;
    target.setupImg = null;
    target.iconImg = null;
    target.nameTxt = null;
    target.descTxt = null;
    target.info_txt = null;
    target.myOrderTxt = null;
    target.my_bill_txt = null;
    target.my_collect_txt = null;
    target.invite_txt = null;
    target.my_address_txt = null;

    // The listeners capture target, so removing them from the views drops that reference from each
    // view. The holder is then nulled.
    msgImgView.setOnClickListener(null);
    msgImgView = null;
    setupImgView.setOnClickListener(null);
    setupImgView = null;
    iconImgView.setOnClickListener(null);
    iconImgView = null;
    nameTxtView.setOnClickListener(null);
    nameTxtView = null;
    myOrderTxtView.setOnClickListener(null);
    myOrderTxtView = null;
    myBillTxtView.setOnClickListener(null);
    myBillTxtView = null;
    myCollectTxtView.setOnClickListener(null);
    myCollectTxtView = null;
    inviteTxtView.setOnClickListener(null);
    inviteTxtView = null;
    myAddressTxtView.setOnClickListener(null);
    myAddressTxtView = null;
    notPayTxtView.setOnClickListener(null);
    notPayTxtView = null;
    toConfirmTxtView.setOnClickListener(null);
    toConfirmTxtView = null;
    toDeliverTxtView.setOnClickListener(null);
    toDeliverTxtView = null;
    completedTxtView.setOnClickListener(null);
    completedTxtView = null;
    waterTxtView.setOnClickListener(null);
    waterTxtView = null;

    // Runs after this class's own cleanup, in the reverse order of the constructor, where super
    // ran first.
    super.unbind();
  }
}
