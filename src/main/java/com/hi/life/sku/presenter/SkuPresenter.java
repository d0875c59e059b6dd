/*
 * Loads the category list for a SkuView through queryClassify with the fixed argument "0".
 * brandList queries brands under a given classify id. The constructor registers this presenter
 * with the view and builds one CommonApi from the view's context.
 */
package com.hi.life.sku.presenter;

import com.hi.life.sku.view.SkuView;

import app.api.CommonApi;
import app.base.presenter.BasePresenter;
import app.util3.UserSession;

public class SkuPresenter extends BasePresenter<SkuView> {
    public CommonApi sysModel;

    public SkuPresenter(SkuView view) {
        super(view);
        view.setPresenter(this);
        sysModel = new CommonApi(view.getContext());
    }

    public void skuClassifies() {
        sysModel.queryClassify(1, "0", null, view);
    }

    public void brandList(String classifyId) {
        // Brand dictionary under the given classify, for the session user and the branch.
        sysModel.queryDict(1, classifyId, UserSession.getUserId(), UserSession.getBranchId(), 0, view);
    }
}
