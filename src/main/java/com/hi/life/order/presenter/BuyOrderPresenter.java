/*
 * Sends the buy-order screen's requests through four API helpers built from the activity's
 * context. Most methods pass the activity itself as the callback, so results go straight back to
 * BuyOrderActivity. getFullPresentNum is the exception: it uses its own callback and sets the
 * activity's gift views directly.
 */
package com.hi.life.order.presenter;

import android.view.View;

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
        // The branch id is read from UserSession at call time, so each call uses whichever branch
        // the session holds then.
        this.sysRequest.getBranchDetail(UserSession.getBranchId(), this.view);
    }

    public void checkAddress(double latitude, double longitude) {
        // reportLocation takes the longitude before the latitude.
        this.sysRequest.reportLocation(PackageUtils.getDeviceId(this.view.getContext()), longitude, latitude, this.view);
    }

    public void defaultAddress() {
        this.userRequest.getDefaultAddress(this.view);
    }

    /**
     * onStart shows a loading toast. onData reveals the gift layout, writes giftNum, and shows the
     * not-enough notice when actStock is at most giftNum: a stock of 3 with 3 gifts shows it,
     * while a stock of 4 with 3 gifts hides it.
     */
    public void getFullPresentNum(String actId, String skuId, int orderNum) {
        this.orderRequest.getPresentNum(actId, skuId, orderNum, new DefaultDataCallback<PresentNum>() {
            @Override
            public void onData(int type, PresentNum presentNum, PageData pageData) {
                getView().full_present_layout.setVisibility(View.VISIBLE);
                getView().full_present_count_txt.setText(Integer.toString(presentNum.giftNum));
                if (presentNum.actStock <= presentNum.giftNum) {
                    getView().full_present_count_not_enough_txt.setVisibility(View.VISIBLE);
                } else {
                    getView().full_present_count_not_enough_txt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart(int type) {
                ToastUtils.show(getView().getContext(), R.string.loading);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void saveOrder(AddOrder addOrder) {
        // The activity receives the create-order result as the callback.
        this.orderRequest.createOrder(addOrder, this.view);
    }

    public void skuDetail(String skuId) {
        this.skuRequest.getSkuDetail(skuId, getView());
    }
}
