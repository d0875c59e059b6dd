package com.hi.life.coupon.presenter;

import app.api.CouponApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util2.PackageUtils;
import app.util3.UserSession;

/**
 * Presenter for the coupon lists: coupons to claim (802), claiming one (805) and my coupons (803).
 */
public class CouponListPresenter extends BasePresenter<PresenterView> {

    public CouponApi couponRequest;

    public CouponListPresenter(PresenterView view) {
        super(view);
        couponRequest = new CouponApi(view.getContext());
    }

    /**
     * All three calls send their answer to the same view.
     */
    public void toGetCouponList() {
        // Coupons to claim are looked up by branch and device id, not by the logged-in user.
        couponRequest.queryCouponByIp(UserSession.getBranchId(), PackageUtils.getDeviceId(view.getContext()), view);
    }

    public void getCoupon(String couponId) {
        // Claiming sends the device id along with the coupon id.
        couponRequest.receiveCoupon(couponId, PackageUtils.getDeviceId(view.getContext()), view);
    }

    /**
     * My unused coupons (couponState 0), any use state.
     */
    public void myCouponList(int page) {
        couponRequest.queryCoupons(page, UserSession.getBranchId(), -1, 0, view);
    }
}
