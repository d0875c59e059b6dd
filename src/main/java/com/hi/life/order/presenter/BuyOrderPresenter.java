package com.hi.life.order.presenter;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.params.AddOrder;
import com.hi.life.model.bean.result.PresentNum;
import com.hi.life.order.BuyOrderActivity;

import app.net.DefaultDataCallback;
import app.base.presenter.BasePresenter;
import app.api.CommonApi;
import app.api.OrderApi;
import app.api.SkuApi;
import app.api.UserApi;
import app.util3.UserSession;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

/**
 * Presenter for BuyOrderActivity; most results go straight back to the activity, which acts as the
 * callback.
 */
public class BuyOrderPresenter extends BasePresenter<BuyOrderActivity> {
    public OrderApi orderRequest;
    public CommonApi sysRequest;
    public UserApi userRequest;
    public SkuApi skuRequest;

    public BuyOrderPresenter(BuyOrderActivity buyOrderActivity) {
        super(buyOrderActivity);
        this.orderRequest = new OrderApi(buyOrderActivity.getContext());
        this.sysRequest = new CommonApi(buyOrderActivity.getContext());
        this.userRequest = new UserApi(buyOrderActivity.getContext());
        this.skuRequest = new SkuApi(buyOrderActivity.getContext());
    }

    public void branchDetail() {
        this.sysRequest.getBranchDetail(UserSession.getBranchId(), this.view);
    }

    public void checkAddress(double d2, double d3) {
        // The two arguments are passed to reportLocation in swapped order, d3 before d2; callers
        // must match that order.
        this.sysRequest.reportLocation(PackageUtils.getDeviceId(this.view.getContext()), d3, d2, this.view);
    }

    public void defaultAddress() {
        this.userRequest.getDefaultAddress(this.view);
    }

    public void getFullPresentNum(String str, String str2, int i2) {
        // The callback reaches into the activity's bound fields, so it must not run after unbind
        // has cleared them.
        this.orderRequest.getPresentNum(str, str2, i2, new DefaultDataCallback<PresentNum>() {
            @Override
            public void onData(int i3, PresentNum presentNum, PageData pageData) {
                ((BuyOrderActivity) BuyOrderPresenter.this.getView()).full_present_layout.setVisibility(0);
                ((BuyOrderActivity) BuyOrderPresenter.this.getView()).full_present_count_txt.setText(Integer.toString(presentNum.giftNum));
                // The shortage notice shows when stock is at or below the gift count; equal stock
                // still counts as short, e.g. 5 in stock for 5 gifts.
                if (presentNum.actStock <= presentNum.giftNum) {
                    ((BuyOrderActivity) BuyOrderPresenter.this.getView()).full_present_count_not_enough_txt.setVisibility(0);
                } else {
                    ((BuyOrderActivity) BuyOrderPresenter.this.getView()).full_present_count_not_enough_txt.setVisibility(8);
                }
            }

            @Override
            public void onStart(int i3) {
                // The loading text is shown as a toast, not a blocking dialog, so the screen stays
                // usable while waiting.
                ToastUtils.show(BuyOrderPresenter.this.getView().getContext(), R.string.loading);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void saveOrder(AddOrder addOrder) {
        this.orderRequest.createOrder(addOrder, this.view);
    }

    public void skuDetail(String str) {
        this.skuRequest.getSkuDetail(str, getView());
    }
}
