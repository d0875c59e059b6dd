/*
 * Shows the collected recipes as a paged vertical list with inset dividers, where a row can be
 * opened or deleted. initRefreshLayout installs the layout manager, divider, adapter and
 * presenter, then auto-refreshes. Refresh asks the presenter for page 1, and load-more asks for
 * currentPage + 1. A tap on a row or on its delete icon first stores the position as the adapter's
 * selected position. Later callbacks remove the row at that stored position: the detail screen's
 * result, or presenter data for request code 206. So the selection must be set before the action
 * that leads to those callbacks.
 */
package app.recipe.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import lib.common.core.widget.decoration.DividerDecoration;
import app.recipe.ui.adapter.CollectedRecipeAdapter;
import app.util2.DialogHelper;
import app.util2.ToastUtils;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Recipe;
import com.hi.life.recipe.RecipeDetailActivity;
import com.hi.life.recipe.presenter.CollectedRecipePresenter;

/**
 * 收藏的食谱
 *
 */
public class CollectedRecipeFragment extends PagedListFragment<Recipe, CollectedRecipePresenter> {

    /**
     * Returned by getRequestCode. It is distinct from code 1, which is used when opening the
     * detail screen.
     */
    private static final int REQ_CODE = 119;

    public static CollectedRecipeFragment newInstance() {
        return new CollectedRecipeFragment();
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // Only request code 206 adds a loading toast on top of the base behaviour.
        if (requestCode == 206) {
            ToastUtils.showToast(getContext(), R.string.loading);
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Stored so that onActivityResult knows which row the detail screen was opened for.
        getAdapter().setSelectedPosition(position);
        Intent intent = new Intent(context, RecipeDetailActivity.class)
                .putExtra("recipe_id", getItem(position).id);
        // Request code 1 is the value that onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int viewId) {
                // Selected before the dialog opens, so that the removal in onData targets this
                // row.
                getAdapter().setSelectedPosition(position);
                if (viewId == R.id.delete_img) {
                    DialogHelper.showConfirmDialog(getContext(), null,
                            "",
                            "",
                            "",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The id is read when the confirm button is pressed, using the
                                    // position captured at click time.
                                    presenter.cancelCollect(getItem(position).id);
                                }
                            },
                            null);
                }
            }

            @Override
            public void onItemChildLongClick(int position, int viewId) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries an intent is handled; a cancelled result leaves the list
        // alone.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // A returned collectionFlag of 0 removes the row. A missing flag (default -1) or any
            // other value such as 1 keeps it.
            if (data.getIntExtra("collectionFlag", -1) != -1 && data.getIntExtra("collectionFlag", -1) == 0) {
                // The same index is passed to the list removal and to notifyItemRemoved, so only
                // that row is animated out.
                getAdapter().getItems().remove(getAdapter().getSelectedPosition());
                getAdapter().notifyItemRemoved(getAdapter().getSelectedPosition());
            }
        }
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // The layout and adapter are set before autoRefresh, so the first page has a list to land
        // in.
        setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration divider = new DividerDecoration(1,
                requireContext().getResources().getColor(R.color.list_divider_line_color), RecyclerView.VERTICAL);
        divider.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.large_padding));
        addItemDecoration(divider);
        // The adapter is built over the base class's data list.
        setAdapter(new CollectedRecipeAdapter(getContext(), data));
        // The presenter is created here, so refresh and load-more depend on this method having run
        // first.
        presenter = new CollectedRecipePresenter(this);
        autoRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Requests the next page; for example, after page 2 has loaded this asks for page 3.
        presenter.recipeList(currentPage + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.recipeList(1);
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        // Data for request code 206 removes the row at the position stored when the delete icon
        // was tapped.
        if (requestCode == 206) {
            getAdapter().getItems().remove(getAdapter().getSelectedPosition());
            getAdapter().notifyItemRemoved(getAdapter().getSelectedPosition());
        }
    }

    @Override
    public int getRequestCode() {
        return REQ_CODE;
    }
}
