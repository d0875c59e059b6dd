/*
 * Sets up the recipe detail screen: hides the base top bar, attaches keyboard resizing, builds the
 * presenter around a RecipeDetailView, and starts the detail and related-classification requests.
 * Comment and score requests are added only for a logged-in session, and the status bar's dark
 * mode is switched off after the base styling.
 */
package com.hi.life.recipe;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.recipe.presenter.RecipeDetailPresenter;
import com.hi.life.recipe.view.RecipeDetailView;

import app.util3.UserSession;
import app.util2.KeyboardResizer;
import app.util2.statusbar.StatusBarUtils;

public class RecipeDetailActivity extends Activity<RecipeDetailPresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);
    }

    @Override
    public void initData() {
        super.initData();
        hideTopLayout();
        KeyboardResizer.attach(this);
        // The presenter must exist before the requests below; they read the recipe id from this
        // activity's intent.
        presenter = new RecipeDetailPresenter(new RecipeDetailView(this));
        presenter.recipeDetail();
        presenter.relateClassify();
        // Comments and the user's score are only requested when a user is logged in.
        if (UserSession.isLoggedIn()){
            presenter.commentList();
            presenter.scoreDetail();
        }
    }

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
        StatusBarUtils.setDarkMode(this, false);
    }
}
