/*
 * Loads pages of recipes filtered by classification and keyword, and marks a recipe as collected;
 * both results are reported to the view.
 */
package com.hi.life.recipe.presenter;

import app.api.CommonApi;
import app.api.RecipeApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

public class RecipeListPresenter extends BasePresenter<PresenterView> {

    public RecipeApi recipeRequest;

    public CommonApi sysRequest;

    public RecipeListPresenter(PresenterView view) {
        super(view);
        recipeRequest = new RecipeApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void recipeList(int page, String classifyId, String keyword) {
        // The name filter and two others are always null here; classifyId and keyword pass through
        // as given, null included.
        recipeRequest.queryRecipes(page, classifyId, null, null, null, keyword, view);
    }

    public void collect(String recipeId) {
        sysRequest.markRelation(recipeId, 2, view);
    }
}
