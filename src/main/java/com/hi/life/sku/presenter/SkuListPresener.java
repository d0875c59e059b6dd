/*
 * Issues ad and paged SKU queries scoped to the session's branch. It extends BasePresenter without
 * a type argument and does not call view.setPresenter, unlike the other presenters here.
 */
package com.hi.life.sku.presenter;

import app.api.CommonApi;
import app.api.SkuApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;
import app.util3.UserSession;

public class SkuListPresener extends BasePresenter {
    public SkuApi skuRequest;
    public CommonApi sysRequest;

    public SkuListPresener(PresenterView view) {
        super(view);
        skuRequest = new SkuApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void ad() {
        sysRequest.queryAds(1, 2, UserSession.getBranchId(), view);
    }

    public void skuList(int page, String search, String classifyId, String brandId) {
        // search, classifyId and brandId may be null and are forwarded unchanged. The branch id
        // always comes from the session, not the caller.
        skuRequest.querySkus(page, search, classifyId, brandId, UserSession.getBranchId(), view);
    }
}
