/*
 * Binds MySkuActivity's add_btn to the view with that id, searched in the window decor view or in
 * a given root; the lookup throws if the view is missing or is not a Button.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hi.life.R;

public class MySkuActivity_ViewBinding implements Unbinder {
    public MySkuActivity target;

    public MySkuActivity_ViewBinding(MySkuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySkuActivity_ViewBinding(MySkuActivity target, View source) {
        this.target = target;

        target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", Button.class);
    }

    @Override
    public void unbind() {
        MySkuActivity target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.add_btn = null;
    }
}
