package com.hi.life.infomation.presenter;

import app.api.InformationApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

/**
 * 描述： 资讯列表 Presenter
 */
public class InfoListPresenter extends BasePresenter<PresenterView> {
    public InformationApi infoRequest;

    public InfoListPresenter(PresenterView view) {
        super(view);
        this.infoRequest = new InformationApi(view.getContext());
    }

    /**
     * 获取资讯列表
     * @param page
     * @param classifyId
     * @param keyword
     */
    public void infoList(int page, String classifyId, String keyword) {
        // Only page, classifyId and keyword vary here; the other filters stay null, so null
        // classifyId or keyword means that filter is not applied.
        this.infoRequest.queryInformations(page, 0, classifyId, keyword, null, null, this.view);
    }
}
