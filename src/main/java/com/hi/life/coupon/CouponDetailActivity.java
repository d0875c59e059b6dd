/*
 * Shows one coupon. initRefreshLayout wires a CouponDetailPresenter to a CouponDetailView over
 * this activity, then asks for the coupon whose id came in the "coupon_id" intent extra.
 */
package com.hi.life.coupon;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.coupon.presenter.CouponDetailPresenter;
import com.hi.life.coupon.view.CouponDetailView;

/**
 * One coupon (804), by the id given as "coupon_id".
 */
public class CouponDetailActivity extends Activity<CouponDetailPresenter> {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        presenter = new CouponDetailPresenter(new CouponDetailView(this));
        // If the extra is missing, getStringExtra returns null and null is passed on as the id.
        presenter.couponDetail(getIntent().getStringExtra("coupon_id"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coupon_detail);
    }
}
