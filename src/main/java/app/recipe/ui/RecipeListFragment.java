/*
 * Shows the recipes of one category in a two-column staggered grid with paging. newInstance sets
 * category, and every list request sends it with a null keyword. Tapping a row marks it selected
 * and opens the detail screen with request code 1. An OK result copies any returned collection
 * flag and scores into the selected item and redraws that row. The collect button goes through the
 * presenter. Data for request code 206 flips the selected item's collectionFlag. An error or
 * failure for 206 only redraws the row, so the button again shows the stored flag.
 */
package app.recipe.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import app.recipe.ui.adapter.GridRecipeAdapter;
import app.util3.ToastUtil;
import app.util3.UserSession;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Recipe;
import com.hi.life.recipe.RecipeDetailActivity;
import com.hi.life.recipe.presenter.RecipeListPresenter;
import com.hi.life.user.LoginActivity;

import java.io.IOException;
import java.util.List;

public class RecipeListFragment extends PagedListFragment<Recipe, RecipeListPresenter> {

    /**
     * Set by newInstance and sent unchanged with each page request; it is null if the fragment was
     * built another way.
     */
    public String category;

    private static final int REQ_CODE = 701;

    public static RecipeListFragment newInstance(String category) {
        RecipeListFragment fragment = new RecipeListFragment();
        fragment.category = category;
        return fragment;
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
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
    public void setupListeners() {
        super.setupListeners();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int viewId) {
                // Stored before any request, so that onData, onError and onFailure all act on this
                // row.
                getAdapter().setSelectedPosition(position);
                if (viewId == R.id.collect_btn) {
                    // Without a login, the user is sent to the login screen and the row is
                    // rebound. Rebinding makes the button show the item's stored flag again
                    // instead of the state from the tap.
                    if (!UserSession.isLoggedIn()) {
                        navigateTo(LoginActivity.class);
                        getAdapter().notifyItemChanged(position);
                        return;
                    }
                    presenter.collect(getItem(position).id);
                }
            }

            @Override
            public void onItemChildLongClick(int position, int viewId) {

            }
        });
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nested scrolling is on only while the list moves with positive dy; a dy of zero
                // or below turns it off.
                if (dy > 0) {// down = true
                    recyclerView.setNestedScrollingEnabled(true);
                } else {
                    recyclerView.setNestedScrollingEnabled(false);
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // This is the item selected in onItemClick before the detail screen opened.
            Recipe recipe = getAdapter().getSelectedItem();
            // Each extra is applied only if present (not -1). For example, a returned scoreCount
            // of 5 replaces the count, while a missing scoreTotal keeps the old total.
            if (data.getIntExtra("collectionFlag", -1) != -1) {
                recipe.collectionFlag = data.getIntExtra("collectionFlag", -1);
            }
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
        // The same default padding is applied on all four sides of the grid.
        int padding = getResources().getDimensionPixelOffset(R.dimen.default_padding);
        getRecyclerView().setPadding(padding, padding, padding, padding);
        getRecyclerView().setVerticalScrollBarEnabled(false);
        getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Two columns, laid out vertically.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The grid has no divider, unlike the collected list.
        setItemDecoration(null);
        setAdapter(new GridRecipeAdapter(getContext(), null));
        presenter = new RecipeListPresenter(this);
        // The first page loads at once, so the presenter must be created just above.
        presenter.recipeList(1, category, null);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Next page, with the same category and a null keyword as the first request.
        presenter.recipeList(currentPage + 1, category, null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.recipeList(1, category, null);
    }

    @Override
    public void onList(int requestCode, List data, PageData pageData) {
        super.onList(requestCode, data, pageData);
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        if (requestCode == 206) {
            Recipe recipe = getAdapter().getSelectedItem();
            //0-取消收藏 1--收藏
            if (recipe.collectionFlag == 0) {
                recipe.collectionFlag = 1;
                ToastUtil.showToast("");
            } else if (recipe.collectionFlag ==1) {
                recipe.collectionFlag = 0;
                ToastUtil.showToast("");
            }
            getAdapter().notifyItemChanged(getAdapter().getSelectedPosition());
        }
    }

    @Override
    public void onError(int requestCode, int errorCode, String msg) {
        super.onError(requestCode, errorCode, msg);
        if (requestCode == 206) {
            // The flag is unchanged here, so the redraw returns the button to the stored state
            // after the tap.
            getAdapter().notifyItemChanged(getAdapter().getSelectedPosition());
        }
    }

    @Override
    public void onFailure(int requestCode, boolean isNetworkError, IOException e) {
        super.onFailure(requestCode, isNetworkError, e);
        if (requestCode == 206) {
            getAdapter().notifyItemChanged(getAdapter().getSelectedPosition());
        }
    }

    @Override
    public int getRequestCode() {
        return REQ_CODE;
    }
}
