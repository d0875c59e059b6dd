/*
 * Drives the information detail screen. Every method except recommendRecipe reads the id from the
 * "information_id" intent extra and forwards it, with the view, to InformationApi or CommonApi,
 * covering detail, tags, collect, praise, comments and related items. The constructor links the
 * view to this presenter and sets a page size of 6 on the information and recipe APIs.
 * recommendRecipe instead takes tag ids from its caller and queries RecipeApi.
 */
package com.hi.life.infomation.presenter;

import com.hi.life.infomation.view.InformationDetailView;

import app.api.CommonApi;
import app.api.InformationApi;
import app.api.RecipeApi;
import app.base.presenter.BasePresenter;

/**
 * 描述： 资讯详情 Presenter
 */
public class InformationDetailPresenter extends BasePresenter<InformationDetailView> {
    public InformationApi infoRequest;
    public CommonApi sysRequest;
    public RecipeApi recipeRequest;

    public InformationDetailPresenter(InformationDetailView view) {
        super(view);
        // Registers this presenter with the view before the API fields are assigned, so all three
        // fields are still null during this call.
        view.setPresenter(this);
        this.infoRequest = new InformationApi(view.getContext());
        this.sysRequest = new CommonApi(view.getContext());
        // Only infoRequest and recipeRequest get this page size, so relateInfo and recommendRecipe
        // request their page 1 at size 6; sysRequest keeps whatever size it already has.
        this.infoRequest.setPageSize(6);

        this.recipeRequest = new RecipeApi(view.getContext());
        this.recipeRequest.setPageSize(6);
    }

    /**
     * 请求资讯详情
     */
    public void infoDetail() {
        // Every request re-reads "information_id" from the view's intent, which getActivity
        // returns; if the extra is missing, objectId is null and is sent as is.
        String objectId = this.view.getActivity().getIntent().getStringExtra("information_id");
        this.infoRequest.getInformationDetail(objectId, this.view);
    }

    /**
     * 请求资讯标签
     */
    public void tags(){
        String objectId = this.view.getActivity().getIntent().getStringExtra("information_id");
        this.sysRequest.queryTags(1, objectId, this.view);
    }

    /**
     * 收藏资讯
     */
    public void collect(){
        String objectId = this.view.getActivity().getIntent().getStringExtra("information_id");
        this.sysRequest.markRelation(objectId, 1, this.view);
    }

    /**
     * 点赞资讯
     */
    public void praise(){
        String objectId = this.view.getActivity().getIntent().getStringExtra("information_id");
        // Praise is sent with type 1, the same type collect sends through markRelation.
        this.sysRequest.praise(objectId, 1, this.view);
    }

    /**
     * 点击回复评论
     * @param content
     * @param parentId
     */
    public void comment(String content, String parentId){
        String infoId = this.view.getActivity().getIntent().getStringExtra("information_id");
        this.sysRequest.addComment(infoId, parentId, content, this.view);
    }

    /**
     * 设置评论
     * @param sort
     */
    public void deleteComment(String sort){
        String objectId = this.view.getActivity().getIntent().getStringExtra("information_id");
        this.sysRequest.deleteComment(objectId, sort, this.view);
    }

    /**
     * 请求评论列表
     */
    public void commentList(int page){
        String objectId = this.view.getActivity().getIntent().getStringExtra("information_id");
        // The page number comes from the caller, so paging through comments is driven by the view,
        // not tracked here.
        this.sysRequest.queryComments(page, objectId, this.view);
    }

    /**
     * 请求相关资讯
     */
    public void relateInfo(){
        String objectId = this.view.getActivity().getIntent().getStringExtra("information_id");
        // The info id goes in the fifth argument while the classify and keyword slots stay null,
        // and only page 1 is requested.
        this.infoRequest.queryInformations(1, 0, null, null, objectId, null, this.view);
    }

    /**
     * 请求推荐菜谱
     */
    public void recommendRecipe(String tagIds){
        this.recipeRequest.queryRecipes(1, null, null, null, tagIds, null, this.view);
    }
}
