/*
 * Binds AddFriendActivity's views and passes debounced taps on four of them to target.onClick,
 * where the activity branches on the view id. myAccountTxt is only looked up and gets no listener.
 * The one-argument constructor binds against the window's decor view. unbind nulls the five target
 * fields, removes the four listeners and throws if the bindings were already cleared.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hi.life.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFriendActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null check in unbind relies on that.
     */
    public AddFriendActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    public View telAccountTxtView;

    public View accountQrCodeImgView;

    public View contactsLayoutView;

    public View scanQrLayoutView;

    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // getDecorView is the root of the whole window, so the content view's ids can be found
        // from it once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        // Found as a plain View first and then cast, so one reference serves the field, the
        // listener and unbind.
        View view = Utils.findRequiredView(source, R.id.tel_account_txt, "field 'telAccountTxt' and method 'onClick'");
        target.telAccountTxt = Utils.castView(view, R.id.tel_account_txt, "field 'telAccountTxt'", TextView.class);
        telAccountTxtView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only looked up, with no listener, so a tap on the account text does not reach onClick.
        target.myAccountTxt = Utils.findRequiredViewAsType(source, R.id.my_account_txt, "field 'myAccountTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_qr_code_img, "field 'accountQrCodeImg' and method 'onClick'");
        target.accountQrCodeImg = Utils.castView(view, R.id.account_qr_code_img, "field 'accountQrCodeImg'", ImageView.class);
        accountQrCodeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contacts_layout, "field 'contactsLayout' and method 'onClick'");
        target.contactsLayout = Utils.castView(view, R.id.contacts_layout, "field 'contactsLayout'", RelativeLayout.class);
        contactsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_qr_layout, "field 'scanQrLayout' and method 'onClick'");
        target.scanQrLayout = Utils.castView(view, R.id.scan_qr_layout, "field 'scanQrLayout'", RelativeLayout.class);
        scanQrLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddFriendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else makes any later unbind throw at the check above.
        this.target = null;

        target.telAccountTxt = null;
        target.myAccountTxt = null;
        target.accountQrCodeImg = null;
        target.contactsLayout = null;
        target.scanQrLayout = null;

        // The listeners are removed through the saved views, because the target fields are already
        // null.
        telAccountTxtView.setOnClickListener(null);
        telAccountTxtView = null;
        accountQrCodeImgView.setOnClickListener(null);
        accountQrCodeImgView = null;
        contactsLayoutView.setOnClickListener(null);
        contactsLayoutView = null;
        scanQrLayoutView.setOnClickListener(null);
        scanQrLayoutView = null;
    }
}
