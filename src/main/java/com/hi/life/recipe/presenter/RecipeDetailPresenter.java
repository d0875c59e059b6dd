/*
 * Issues the network requests of the recipe detail screen, with the view receiving every result.
 * Each recipe-specific request reads the id anew from the "recipe_id" extra of the view's activity
 * intent. The view's activity must therefore be one started with that extra, or null is sent.
 */
package com.hi.life.recipe.presenter;

import com.hi.life.recipe.view.RecipeDetailView;

import app.api.CommonApi;
import app.api.RecipeApi;
import app.base.presenter.BasePresenter;

public class RecipeDetailPresenter extends BasePresenter<RecipeDetailView> {

    public CommonApi sysRequest;

    public RecipeApi recipeRequest;

    public RecipeDetailPresenter(RecipeDetailView view) {
        super(view);
        // Hands itself to the view before the api objects exist, so the view must not start
        // requests from inside setPresenter.
        view.setPresenter(this);
        sysRequest = new CommonApi(view.getContext());
        recipeRequest = new RecipeApi(view.getContext());
    }

    public void relateClassify() {
        sysRequest.queryClassify(3, "0", view.getActivity().getIntent().getStringExtra("recipe_id"), view);
    }

    public void recommendRecipe(String name) {
        // Asks for page 1 of recipes matching name, with the other filters left null; this is the
        // one request not tied to the intent's recipe id.
        recipeRequest.queryRecipes(1, null, name, null, null, null, view);
    }

    public void recipeDetail() {
        recipeRequest.getRecipeDetail(view.getActivity().getIntent().getStringExtra("recipe_id"), view);
    }

    public void commentList() {
        sysRequest.queryComments(1, view.getActivity().getIntent().getStringExtra("recipe_id"), view);
    }

    public void comment(String content, String commentId) {
        // addComment takes the recipe id, then commentId, then content, which is the reverse of
        // this method's own parameter order.
        sysRequest.addComment(view.getActivity().getIntent().getStringExtra("recipe_id"), commentId, content, view);
    }

    public void collect() {
        sysRequest.markRelation(view.getActivity().getIntent().getStringExtra("recipe_id"), 2, view);
    }

    public void scoreCommit(float score) {
        // The int cast truncates rather than rounds, e.g. a score of 3.7 is sent as "3".
        sysRequest.submitScore(view.getActivity().getIntent().getStringExtra("recipe_id"), Integer.toString((int) score), view);
    }

    public void scoreDetail() {
        sysRequest.queryScore(view.getActivity().getIntent().getStringExtra("recipe_id"), view);
    }

    public void deleteComment(String commentId) {
        sysRequest.deleteComment(view.getActivity().getIntent().getStringExtra("recipe_id"), commentId, view);
    }

}
