/*
 * Shows collected information items as a paged list and lets them be removed. Refresh and
 * load-more ask the CollectedInfoPresenter for page 1 or the next page. Tapping an item opens the
 * detail screen for a result, and tapping the delete icon asks for confirmation before asking the
 * presenter to cancel the collection. Both paths first record the tapped row as the adapter's
 * selected position. onActivityResult and onData later remove the row at that position, so it must
 * be set before either result arrives.
 */
package app.information;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hi.life.R;
import com.hi.life.infomation.InformationDetailActivity;
import com.hi.life.infomation.presenter.CollectedInfoPresenter;
import com.hi.life.model.bean.Information;
import com.hi.life.model.bean.PageData;

import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import app.information.adapter.CollectedInfoAdapter;
import app.util2.DialogHelper;
import app.util2.ToastUtils;
import lib.common.core.widget.decoration.DividerDecoration;

/**
 * 我的收藏
 */

public class CollectedInfoFragment extends PagedListFragment<Information, CollectedInfoPresenter> {

    public static CollectedInfoFragment newInstance() {
        return new CollectedInfoFragment();
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // 206: cancel collect request
        if (requestCode == 206) {
            ToastUtils.show(getContext(), R.string.loading);
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Remembered so onActivityResult can drop this row if the detail screen reports it as no
        // longer collected.
        getAdapter().setSelectedPosition(position);
        // Request code 1 is the value onActivityResult checks to match this result.
        startActivityForResult(new Intent(context, InformationDetailActivity.class)
                .putExtra("information_id", getItem(position).id), 1);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Handles clicks on child views of a row, which the adapter enables for delete_img.
        setItemListener(new RecyclerItemListener() {

            @Override
            public void onItemChildClick(final int position, int viewId) {
                // Recorded before the dialog so onData removes this row when the cancel succeeds.
                getAdapter().setSelectedPosition(position);
                switch (viewId) {
                    case R.id.delete_img:
                        DialogHelper.showConfirmDialog(getContext(), null, "", ""
                                , "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // position is final, so the listener cancels the row that
                                        // was tapped, not whichever row is selected later.
                                        presenter.cancelCollect(getItem(position).id);
                                    }
                                }, null);
                        break;
                    default:
                        break;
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
        // The row is removed only when the detail screen returns OK with collectionFlag equal to
        // 0. A missing extra reads as -1 and keeps the row.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getIntExtra("collectionFlag", -1) != -1 && data.getIntExtra("collectionFlag", -1) == 0) {
                // The item leaves the backing list before notifyItemRemoved, so the adapter's
                // count already matches the removal it reports.
                getAdapter().getItems().remove(getAdapter().getSelectedPosition());
                getAdapter().notifyItemRemoved(getAdapter().getSelectedPosition());
            }
        }
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration decoration = new DividerDecoration(1, requireContext().getResources().getColor(R.color.list_divider_line_color), RecyclerView.VERTICAL);
        decoration.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.large_padding));
        addItemDecoration(decoration);
        // The adapter is built on the base class's data list.
        setAdapter(new CollectedInfoAdapter(context, data));
        // The presenter is created before autoRefresh so it exists when a refresh asks it for page
        // 1.
        this.presenter = new CollectedInfoPresenter(this);
        autoRefresh();
    }

    @Override
    public int getRequestCode() {
        return 119;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // currentPage is kept by the base class, and the request asks for the page after it, e.g.
        // page 2 once page 1 has loaded.
        this.presenter.infoList(currentPage + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        this.presenter.infoList(1);
    }

    @Override
    public void onData(int requestCode, Object object, PageData pageData) {
        super.onData(requestCode, object, pageData);
        // A successful cancel-collect response removes the row that was selected when delete was
        // tapped.
        if (requestCode == 206) {
            getAdapter().getItems().remove(getAdapter().getSelectedPosition());
            getAdapter().notifyItemRemoved(getAdapter().getSelectedPosition());
        }
    }
}
