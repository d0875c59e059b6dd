/*
 * Builds a tab screen of recipe categories that scrolls horizontally. Setup hands a view wrapper
 * to the presenter, then requests the categories, today's recipe and two ad slots.
 */
package app.recipe.ui;

import app.base.fragment.TabLayoutFragment;
import app.recipe.view.RecipeClassifyView;

import com.google.android.material.tabs.TabLayout;
import com.hi.life.recipe.presenter.RecipePresenter;

/**
 * 食谱分类
 */
public class RecipeClassifyFragment extends TabLayoutFragment<RecipePresenter> {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        getTabLayout().setTabIndicatorFullWidth(false);
        getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
        presenter = new RecipePresenter(new RecipeClassifyView(this, getRootView()));
        presenter.recipeClassify();
        presenter.todayRecipe();
        presenter.ads1();
        presenter.ads2();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh reloads only the categories; the other three requests run once, at
        // setup.
        presenter.recipeClassify();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Paging is off, because the categories arrive as one response.
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }
}
