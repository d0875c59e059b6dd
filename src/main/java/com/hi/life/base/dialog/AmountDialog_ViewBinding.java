/*
 * Connects AmountDialog's fields to the views found by id in its layout, and routes clicks on the
 * confirm text and the close icon to onViewClicked. The constructor fails if any of the four views
 * is missing or has the wrong type. unbind reverses every step and may run only once.
 */
package com.hi.life.base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;
import com.hi.life.widget.snappingstepper.SnappingStepper;

public class AmountDialog_ViewBinding implements Unbinder {
  public AmountDialog target;

  public View commitTxtView;

  public View closeImgView;

  public AmountDialog_ViewBinding(AmountDialog target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.amountStepper = Utils.findRequiredViewAsType(source, R.id.amount_stepper, "field 'amountStepper'", SnappingStepper.class);
    view = Utils.findRequiredView(source, R.id.commit_txt, "field 'commitTxt' and method 'onViewClicked'");
    target.commitTxt = Utils.castView(view, R.id.commit_txt, "field 'commitTxt'", TextView.class);
    // The clickable views are kept here so that unbind can remove their listeners after the target
    // fields are cleared.
    commitTxtView = view;
    // The debounced listener means a quick double tap on confirm does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmountDialog target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.amountStepper = null;
    target.commitTxt = null;
    target.closeImg = null;

    commitTxtView.setOnClickListener(null);
    commitTxtView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
