/*
 * Connects the three clickable views of AddressEditActivity to its single onClick, which tells
 * them apart by view id, and removes those listeners on unbind. Views are looked up under a root
 * view; the one-argument constructor uses the window's decor view, so the content view has to be
 * set before binding. The Butter Knife debouncing listener drops a click that follows another too
 * closely.
 */
package com.hi.life.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; while it is non-null, the bindings are live.
     */
    public AddressEditActivity target;

    public View districtView;

    public View detailAddressView;

    public View saveView;

    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names what needed
        // the view, for the error message.
        view = Utils.findRequiredView(source, R.id.district_txt, "method 'onClick'");
        districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_address_txt, "method 'onClick'");
        detailAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops these views from holding the activity through the click
        // closures.
        districtView.setOnClickListener(null);
        districtView = null;
        detailAddressView.setOnClickListener(null);
        detailAddressView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
