/*
 * Binds HomeActivity's bottom navigation view and tab radio group by id, using the window's decor
 * view as root unless a source view is given, and clears both fields on unbind.
 */
package com.hi.life.home;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hi.life.R;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.navigation_view = Utils.findRequiredViewAsType(source, R.id.navigation_view,
                "field 'navigation_view'", BottomNavigationView.class);
        target.tab_rg = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tab_rg'",
                RadioGroup.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigation_view = null;
        target.tab_rg = null;
    }
}
