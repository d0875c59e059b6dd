/*
 * Fetches brands, skus, the default address and branch details for the delivery-order screen, and
 * sends each result to DeliverOrderView. Which brand and sku requests it makes depends on the
 * session's identify type and on the intent's flag and sku_object extras.
 */
package com.hi.life.order.presenter;

import com.hi.life.model.bean.params.AddOrder;
import com.hi.life.order.view.DeliverOrderView;

import app.base.presenter.BasePresenter;
import app.api.CommonApi;
import app.api.OrderApi;
import app.api.SkuApi;
import app.api.UserApi;
import app.util3.UserSession;

public class DeliverOrderPresenter extends BasePresenter<DeliverOrderView> {
    public OrderApi orderRequest;
    public CommonApi sysRequest;
    public UserApi userRequest;
    public SkuApi skuRequest;

    public DeliverOrderPresenter(DeliverOrderView deliverOrderView) {
        super(deliverOrderView);
        // Hands this presenter to the view before any request is made.
        deliverOrderView.setPresenter(this);
        this.orderRequest = new OrderApi(deliverOrderView.getContext());
        this.sysRequest = new CommonApi(deliverOrderView.getContext());
        this.userRequest = new UserApi(deliverOrderView.getContext());
        this.skuRequest = new SkuApi(deliverOrderView.getContext());
        // Only skuRequest gets a page size, set to 10000.
        this.skuRequest.setPageSize(10000);
    }

    public void branchDetail() {
        this.sysRequest.getBranchDetail(UserSession.getBranchId(), this.view);
    }

    /**
     * Identify type 0, or a true flag extra, queries brands with the user id and a last argument
     * of 0. Type 1 with a false flag and no sku_object extra queries by branch only, with a last
     * argument of 1. Every other case sends nothing, so the view gets no brand data.
     */
    public void brandList() {
        if (UserSession.getIdentifyType() != 0 && !this.view.getActivity().getIntent().getBooleanExtra("flag", false)) {
            if (UserSession.getIdentifyType() == 1 && this.view.getActivity().getIntent().getParcelableExtra("sku_object") == null) {
                this.sysRequest.queryDict(1, null, null, UserSession.getBranchId(), 1, this.view);
                return;
            }
            return;
        }
        this.sysRequest.queryDict(1, null, UserSession.getUserId(), UserSession.getBranchId(), 0, this.view);
    }

    public void defaultAddress() {
        this.userRequest.getDefaultAddress(this.view);
    }

    public void saveOrder(AddOrder addOrder) {
        this.orderRequest.createOrder(addOrder, this.view);
    }

    /**
     * Splits the same way as brandList: type 0 or a true flag calls getBrandSkus, type 1 calls
     * querySkus by brand and branch, and other types send nothing. The sku_object extra is not
     * checked here.
     */
    public void skuList(String brandId) {
        if (UserSession.getIdentifyType() != 0 && !this.view.getActivity().getIntent().getBooleanExtra("flag", false)) {
            if (UserSession.getIdentifyType() == 1) {
                this.skuRequest.querySkus(1, null, null, brandId, UserSession.getBranchId(), this.view);
                return;
            }
            return;
        }
        this.userRequest.getBrandSkus(UserSession.getBranchId(), brandId, this.view);
    }
}
