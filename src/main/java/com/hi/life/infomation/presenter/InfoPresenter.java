/*
 * Requests the information classification list: the constructor builds a CommonApi from the view's
 * context, and infoClassify calls queryClassify with fixed arguments, passing the view along.
 */
package com.hi.life.infomation.presenter;

import app.api.CommonApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

/**
 * 描述： 获取资讯分类列表
 */
public class InfoPresenter extends BasePresenter<PresenterView> {
    public CommonApi sysRequest;

    public InfoPresenter(PresenterView view) {
        super(view);
        this.sysRequest = new CommonApi(view.getContext());
    }

    /**
     * 获得资讯相关的分类列表
     */
    public void infoClassify(){
        this.sysRequest.queryClassify(2, "0", null, this.view);
    }
}
