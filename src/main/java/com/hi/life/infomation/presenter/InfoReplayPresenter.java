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
     * @param commentId
     * @param content
     */
    public void comment(String objectId, String commentId, String content){
        // Argument order differs from this method's own: content goes second and commentId third,
        // matching addComment rather than the parameters here.
        this.sysRequest.addComment(objectId, content, commentId, this.view);
    }

    /**
     * 获取评论列表
     * @param objectId
     * @param commentId
     */
    public void replayList(String objectId, String commentId){
        // commentId is passed alongside objectId, so the list returned is scoped to replies under
        // that comment.
        this.sysRequest.queryReplies(objectId, commentId, this.view);
    }

    /**
     * 管理评论
     * @param commentId
     * @param sort
     */
    public void deleteComment(String commentId, String sort){
        // Despite the name, this only sends a sort value for the comment through setCommentSort.
        this.sysRequest.deleteComment(commentId, sort, this.view);
    }
}
