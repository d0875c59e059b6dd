/*
 * Loads a SKU's detail and images and marks it through a relation call. Each method reads its id
 * fresh from the hosting activity's Intent: skuDetail and collect use "sku_id", skuImages uses
 * "product_id". SkuListActivity.onItemClick sets both, and a missing extra is passed on as null.
 */
package com.hi.life.sku.presenter;

import com.hi.life.sku.view.SkuDetailView;

import app.api.CommonApi;
import app.api.SkuApi;
import app.base.presenter.BasePresenter;

public class SkuDetailPresenter extends BasePresenter<SkuDetailView> {
    public SkuApi skuRequest;
    public CommonApi sysRequest;

    public SkuDetailPresenter(SkuDetailView view) {
        super(view);
        view.setPresenter(this);
        skuRequest = new SkuApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void skuDetail() {
        skuRequest.getSkuDetail(view.getActivity().getIntent().getStringExtra("sku_id"), view);
    }

    public void collect() {
        // Uses relation type code 4, the same code CollectedSkuPresenter uses to list and cancel.
        sysRequest.markRelation(view.getActivity().getIntent().getStringExtra("sku_id"), 4, view);
    }

    public void skuImages() {
        sysRequest.queryImages(view.getActivity().getIntent().getStringExtra("product_id"), view);
    }
}
