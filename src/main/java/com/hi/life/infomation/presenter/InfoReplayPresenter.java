package com.hi.life.infomation.presenter;

import app.api.CommonApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

/**
 * 描述： 资讯回复 Presenter
 */
public class InfoReplayPresenter extends BasePresenter<PresenterView> {
    public CommonApi sysRequest;

    public InfoReplayPresenter(PresenterView view) {
        super(view);
        this.sysRequest = new CommonApi(view.getContext());
    }

    /**
     * 回复评论
     * @param objectId
     * @param content
     * @param parentId
     */
    public void comment(String objectId, String content, String parentId){
        this.sysRequest.addComment(objectId, parentId, content, this.view);
    }

    /**
     * 获取评论列表
     * @param objectId
     * @param sort
     */
    public void replayList(String objectId, String sort){
        // sort is passed alongside objectId, so the list returned is scoped to replies under
        // that comment.
        this.sysRequest.queryReplies(objectId, sort, this.view);
    }

    /**
     * 管理评论
     * @param objectId
     * @param sort
     */
    public void deleteComment(String objectId, String sort){
        this.sysRequest.deleteComment(objectId, sort, this.view);
    }
}
