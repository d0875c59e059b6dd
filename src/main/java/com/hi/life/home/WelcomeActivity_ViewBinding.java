/*
 * Binds WelcomeActivity's logo image by id, using the window's decor view as root unless a source
 * view is given, and clears the field on unbind.
 */
package com.hi.life.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hi.life.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.logo_img = Utils.findRequiredViewAsType(source, R.id.logo_img,
                "field 'logo_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind throws, as the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo_img = null;

    }
}
