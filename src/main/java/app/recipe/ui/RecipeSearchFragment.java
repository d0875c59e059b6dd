/*
 * Shows a paged vertical list of recipes filtered by classifyId and keyword. newInstance sets
 * both, and every list request sends both. Tapping a row marks it selected and opens the detail
 * screen with request code 1. An OK result copies any returned score count and total into the
 * selected item and redraws it.
 */
package app.recipe.ui;

import android.app.Activity;
import android.content.Intent;

import app.base.fragment.PagedListFragment;
import app.recipe.ui.adapter.VerticalRecipeAdapter;

import com.hi.life.model.bean.Recipe;
import com.hi.life.recipe.RecipeDetailActivity;
import com.hi.life.recipe.presenter.RecipeListPresenter;

public class RecipeSearchFragment extends PagedListFragment<Recipe, RecipeListPresenter> {

    public String classifyId;
    /**
     * It can change later through setKeyword, and the new value is used from the next request
     * onward.
     */
    public String keyword;

    private static final int REQ_CODE = 701;

    public static RecipeSearchFragment newInstance(String classifyId, String keyword) {
        RecipeSearchFragment fragment = new RecipeSearchFragment();
        fragment.classifyId = classifyId;
        fragment.keyword = keyword;
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        getAdapter().setSelectedPosition(position);
        Intent intent = new Intent(context, RecipeDetailActivity.class)
                .putExtra("recipe_id", getItem(position).id);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Recipe recipe = getAdapter().getSelectedItem();
            // -1 is the default for a missing extra. Only values that are present replace the
            // stored ones.
            if (data.getIntExtra("scoreCount", -1) != -1) {
                recipe.scoreCount = data.getIntExtra("scoreCount", -1);
            }
            if (data.getIntExtra("scoreTotal", -1) != -1) {
                recipe.scoreTotal = data.getIntExtra("scoreTotal", -1);
            }
            getAdapter().notifyItemChanged(getAdapter().getSelectedPosition());
        }
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setAdapter(new VerticalRecipeAdapter(getContext(), null));
        presenter = new RecipeListPresenter(this);
        // The first page loads immediately, using the filters set by newInstance.
        presenter.recipeList(1, classifyId, keyword);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        presenter.recipeList(currentPage + 1, classifyId, keyword);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.recipeList(1, classifyId, keyword);
    }

    /**
     * This only stores the value; nothing reloads until the next refresh or load-more sends the
     * new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getRequestCode() {
        return REQ_CODE;
    }
}
