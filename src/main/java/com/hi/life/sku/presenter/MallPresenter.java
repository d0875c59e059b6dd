/*
 * Supplies a MallView with banner ads, a brand list and pages of SKUs, each scoped to the
 * session's branch id. The constructor registers itself with the view and builds both API clients
 * from the view's context.
 */
package com.hi.life.sku.presenter;

import com.hi.life.sku.view.MallView;

import app.api.CommonApi;
import app.api.SkuApi;
import app.base.presenter.BasePresenter;
import app.util3.UserSession;

public class MallPresenter extends BasePresenter<MallView> {
    public SkuApi skuRequest;
    public CommonApi sysRequest;

    public MallPresenter(MallView view) {
        super(view);
        view.setPresenter(this);
        skuRequest = new SkuApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void adBanner() {
        // The arguments match SkuListPresener.ad, so both screens request the same ads.
        sysRequest.queryAds(1, 2, UserSession.getBranchId(), view);

    }

    public void brandList() {
        sysRequest.queryDict(1, null, null, UserSession.getBranchId(), 1, view);
    }

    public void skuList(int page) {
        // Passes null where SkuListPresener passes the search text, classify id and brand id.
        skuRequest.querySkus(page, null, null, null, UserSession.getBranchId(), view);
    }
}
