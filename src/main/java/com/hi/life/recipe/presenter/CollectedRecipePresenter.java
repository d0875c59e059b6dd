/*
 * Fetches pages of the user's collected recipes and removes a recipe from the collection; the
 * results of both requests are delivered to the view.
 */
package com.hi.life.recipe.presenter;

import com.hi.life.model.bean.Recipe;

import app.api.UserApi;
import app.api.CommonApi;
import app.base.presenter.BasePresenter;
import app.ui.base.PresenterView;

public class CollectedRecipePresenter extends BasePresenter<PresenterView> {

    public UserApi userRequest;

    public CommonApi sysRequest;

    public CollectedRecipePresenter(PresenterView view) {
        super(view);
        userRequest = new UserApi(view.getContext());
        sysRequest = new CommonApi(view.getContext());
    }

    public void recipeList(int page) {
        // Uses the same type value, 2, that cancelCollect passes to markRelation.
        userRequest.queryByType(page, 2, Recipe.class, view);
    }

    public void cancelCollect(String id) {
        // Makes the same markRelation call with type 2 that RecipeListPresenter.collect makes;
        // only the caller's id differs.
        sysRequest.markRelation(id, 2, view);
    }

}
