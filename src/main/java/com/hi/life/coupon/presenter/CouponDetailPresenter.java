/*
 * Links a CouponDetailView to a CouponApi: the presenter registers itself on the view, and
 * couponDetail sends the request with the view passed as the receiver of the answer.
 */
package com.hi.life.coupon.presenter;

import com.hi.life.coupon.view.CouponDetailView;

import app.api.CouponApi;
import app.base.presenter.BasePresenter;

/**
 * Presenter for the coupon detail (804).
 */
public class CouponDetailPresenter extends BasePresenter<CouponDetailView> {

    public CouponApi couponRequest;

    public CouponDetailPresenter(CouponDetailView view) {
        super(view);
        view.setPresenter(this);
        couponRequest = new CouponApi(view.getContext());
    }

    public void couponDetail(String id) {
        couponRequest.getCouponDetail(id, view);
    }
}
