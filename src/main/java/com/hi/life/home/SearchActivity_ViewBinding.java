/*
 * Binds SearchActivity's seven view fields from a source view tree, the window's decor view by
 * default, and sends back-image taps to onViewClicked through a debounced listener. unbind clears
 * every field and that listener and may be called only once.
 */
package com.hi.life.home;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsania.spawn.widget.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.hi.life.R;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    public View backImgView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The one-argument form uses the whole window as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first so it can be kept in backImgView for removing the listener
        // in unbind.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        this.backImgView = view;
        // Debouncing drops a tap that follows another too closely, so one double tap does not run
        // the back handling twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", ClearEditText.class);
        target.typeGrid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'typeGrid'", GridView.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Throws on a second unbind, because the first one sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.searchEdt = null;
        target.typeGrid = null;
        target.search_layout = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.viewFlipper = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        this.backImgView.setOnClickListener(null);
        this.backImgView = null;
    }
}
