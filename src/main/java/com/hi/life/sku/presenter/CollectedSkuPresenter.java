/*
 * Lists a user's SKU relations of type code 4 through UserApi.queryByType, parsed as Sku, and
 * removes one through CommonApi.markRelation with the same code. Both report results to the shared
 * view.
 */
package com.hi.life.sku.presenter;

import com.hi.life.model.bean.Sku;

import app.api.CommonApi;
import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

public class CollectedSkuPresenter extends BasePresenter<PresenterView> {
    public UserApi userRequest;
    public CommonApi sysRequest;

    public CollectedSkuPresenter(PresenterView view) {
        super(view);
        userRequest = new UserApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void skuList(int page) {
        // The page number is forwarded unchanged; responses are parsed into Sku objects.
        userRequest.queryByType(page, 4, Sku.class, view);
    }

    public void cancelCollect(String relationId) {
        // relationId is forwarded unchanged to markRelation.
        sysRequest.markRelation(relationId, 4, view);
    }
}
