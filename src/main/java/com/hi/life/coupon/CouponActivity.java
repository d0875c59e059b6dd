/*
 * Screen with two coupon tabs on the shared tab layout: coupons that can be claimed and the user's
 * own coupons. onCreate sets that layout, and the overridden init hooks add the title and the two
 * fragments on top of what TabActivity sets up.
 */
package com.hi.life.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hi.life.R;
import com.hi.life.base.activity.TabActivity;

import java.util.Arrays;

import app.coupon.ui.CanGetCouponFragment;
import app.coupon.ui.MyCouponFragment;

/**
 * Coupons tabbed by the ones to claim (802, 805) and my own (803).
 */
public class CouponActivity extends TabActivity {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.coupon);
    }

    @Override
    public void initTabs() {
        super.initTabs();
        String[] tab_titles = {getString(R.string.can_get_coupon), getString(R.string.my_coupon)};
        // The fragment list and the title array are written in the same order: claimable first,
        // own second.
        setupTabs(Arrays.asList(new Fragment[]{new CanGetCouponFragment(), new MyCouponFragment()}), tab_titles);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spawn_tab_layout);
    }
}
