/*
 * Binds AddEquipmentActivity's two row layouts and passes a debounced tap on either one to
 * target.onViewClicked. The one-argument constructor binds against the window's decor view, so it
 * needs the content view to be set first. unbind nulls both fields, removes both listeners and
 * refuses a second call.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.hi.life.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddEquipmentActivity_ViewBinding implements Unbinder {
    public AddEquipmentActivity target;

    public View equNumberLayoutView;

    public View scanQrLayoutView;

    public AddEquipmentActivity_ViewBinding(AddEquipmentActivity target) {
        // The decor view is the root of the whole window, so every id inside the content view can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public AddEquipmentActivity_ViewBinding(final AddEquipmentActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the quoted field, if the layout has no view with
        // this id.
        View view = Utils.findRequiredView(source, R.id.equ_number_layout, "field 'equNumberLayout' and method 'onViewClicked'");
        target.equNumberLayout = Utils.castView(view, R.id.equ_number_layout, "field 'equNumberLayout'", RelativeLayout.class);
        equNumberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_qr_layout, "field 'scanQrLayout' and method 'onViewClicked'");
        target.scanQrLayout = Utils.castView(view, R.id.scan_qr_layout, "field 'scanQrLayout'", RelativeLayout.class);
        scanQrLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEquipmentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so a second unbind throws at the guard.
        this.target = null;

        target.equNumberLayout = null;
        target.scanQrLayout = null;

        // Detaching the listeners lets the views drop their reference to target.
        equNumberLayoutView.setOnClickListener(null);
        equNumberLayoutView = null;
        scanQrLayoutView.setOnClickListener(null);
        scanQrLayoutView = null;
    }
}
