/*
 * Drives the recipe classification screen: top-level recipe classifications, daily recipes, and
 * two ad lists for the current user's branch. Classification results and daily recipes go to the
 * view. The ad lists go to local DefaultDataCallback instances instead.
 */
package com.hi.life.recipe.presenter;

import com.hi.life.model.bean.Ad;
import com.hi.life.model.bean.PageData;

import app.api.CommonApi;
import app.api.RecipeApi;
import app.base.presenter.BasePresenter;
import app.net.DefaultDataCallback;
import app.recipe.view.RecipeClassifyView;
import app.util3.UserSession;

import java.util.List;

public class RecipePresenter extends BasePresenter<RecipeClassifyView> {

    public CommonApi sysRequest;

    public RecipeApi recipeRequest;

    public RecipePresenter(RecipeClassifyView view) {
        super(view);
        view.setPresenter(this);
        sysRequest = new CommonApi(view.getContext());
        // Set before any request goes through sysRequest, including the classification and ad
        // queries below.
        sysRequest.setPageSize(5);
        recipeRequest = new RecipeApi(view.getContext());
    }

    public void recipeClassify() {
        sysRequest.queryClassify(3, "0", null, view);
    }

    public void todayRecipe() {
        // Reports to the view, with 2 passed as the query's argument.
        recipeRequest.queryDailyRecipe(2, view);
    }

    public void ads1() {
        // The callback's onList only defers to DefaultDataCallback, so these ads are not handed to
        // the view; ads1 and ads2 differ only in the second argument, 3 versus 4.
        sysRequest.queryAds(1, 3, UserSession.getBranchId(), new DefaultDataCallback<Ad>() {
            @Override
            public void onList(int page, List<Ad> data, PageData response) {
                super.onList(page, data, response);
            }
        });
    }

    public void ads2() {
        sysRequest.queryAds(1, 4, UserSession.getBranchId(), new DefaultDataCallback<Ad>() {
            @Override
            public void onList(int page, List<Ad> data, PageData response) {
                super.onList(page, data, response);
            }
        });
    }
}
