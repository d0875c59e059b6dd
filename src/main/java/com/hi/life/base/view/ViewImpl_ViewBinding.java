/*
 * Binds the optional refresh layout of a ViewImpl from its inflated view and releases it on
 * unbind. Unbind works only once, after the constructor has run.
 */
package com.hi.life.base.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hi.life.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ViewImpl_ViewBinding implements Unbinder {
    public ViewImpl target;

    public ViewImpl_ViewBinding(ViewImpl target, View source) {
        this.target = target;

        // This is an optional lookup: if the layout has no view with this id, the field is set to
        // null instead of failing.
        target.refresh_layout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ViewImpl target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
    }
}
