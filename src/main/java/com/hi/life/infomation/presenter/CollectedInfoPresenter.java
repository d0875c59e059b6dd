/*
 * Serves the saved-information list: the constructor builds both APIs from the view's context.
 * infoList pages Information items through UserApi.queryByType with type 1, and cancelCollect
 * sends CommonApi.markRelation; each call hands the view to the API.
 */
package com.hi.life.infomation.presenter;

import com.hi.life.model.bean.Information;

import app.api.CommonApi;
import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

/**
 * 描述： 收藏资讯 Presenter
 */
public class CollectedInfoPresenter extends BasePresenter<PresenterView> {
    public UserApi userRequest;
    public CommonApi sysRequest;

    public CollectedInfoPresenter(PresenterView view) {
        super(view);
        this.userRequest = new UserApi(view.getContext());
        this.sysRequest = new CommonApi(view.getContext());
    }

    /**
     * 获取收藏的资讯列表
     * @param page
     */
    public void infoList(int page){
        this.userRequest.queryByType(page, 1, Information.class, this.view);
    }

    /**
     * 取消收藏
     * @param objectId
     */
    public void cancelCollect(String objectId){
        // Sends the same markRelation call with type 1 that the detail screen's collect method
        // sends.
        this.sysRequest.markRelation(objectId, 1, this.view);
    }
}
