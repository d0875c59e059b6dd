/*
 * Paged list of the user's collected Skus. Tapping a row stores it as the adapter's selected
 * position and opens its detail screen for a result. Tapping its delete icon also stores the
 * position, asks for confirmation and calls cancelCollect. Both paths later remove the row at the
 * stored selected position, so that selection is the shared state linking the click to the
 * removal.
 */
package app.sku.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.sku.SkuDetailActivity;
import com.hi.life.sku.presenter.CollectedSkuPresenter;

import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import app.util2.DialogHelper;
import lib.common.core.widget.decoration.DividerDecoration;
import app.sku.adapter.CollectedSkuAdapter;
import app.util2.ToastUtils;

public class CollectedSkuFragment extends PagedListFragment<Sku, CollectedSkuPresenter>{
	
	public CollectedSkuFragment() {
	}

	
	public static CollectedSkuFragment newInstance() {
		return new CollectedSkuFragment();
	}

	@Override
	public void onStart(int requestCode) {
		super.onStart(requestCode);
		// Shows the loading toast only for request code 206, the same code whose result in onData
		// removes the row.
		if (requestCode == 206) {
			ToastUtils.show(getContext(), R.string.loading);
		}
	}

	@Override
	public void onItemClick(int position) {
		super.onItemClick(position);
		// Stored before leaving so onActivityResult can find the row. The request code 1 passed
		// below must match the check there.
		getAdapter().setSelectedPosition(position);
		startActivityForResult(new Intent(context,SkuDetailActivity.class).putExtra("sku_id",getItem(position).getId())
				.putExtra("product_id",getItem(position).productId),1);
	}
	
	@Override
	public void setupListeners() {
		super.setupListeners();
		setItemListener(new RecyclerItemListener(){
			@Override
			public void onItemChildClick(int position, int viewId) {
				getAdapter().setSelectedPosition(position);
				if (viewId == R.id.delete_img) {
					DialogHelper.showConfirmDialog(getContext(), null, "", "", "", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// getItem(position) is read when the user confirms, not when
									// the icon was tapped.
									presenter.cancelCollect(getItem(position).getId());
								}
							}, null);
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
		// A collectionFlag of 0 from the detail screen removes the selected row. A missing flag
		// reads as -1 and keeps the row.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			if (data.getIntExtra("collectionFlag",-1) != -1 && data.getIntExtra("collectionFlag",-1) == 0) {
				getAdapter().getItems().remove(getAdapter().getSelectedPosition());
				getAdapter().notifyItemRemoved(getAdapter().getSelectedPosition());
			}
		}
	}

	@Override
	public void initRefreshLayout() {
		super.initRefreshLayout();
		setLayoutManager(new LinearLayoutManager(context));
		DividerDecoration divider = new DividerDecoration(
				1,requireContext().getResources().getColor(R.color.list_divider_line_color),
				RecyclerView.VERTICAL);
		divider.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.large_padding));
		addItemDecoration(divider);
		setAdapter(new CollectedSkuAdapter(context,data));
		// The presenter is created before autoRefresh is requested; onRefresh and onLoadMore both
		// call it.
		presenter = new CollectedSkuPresenter(this);
		autoRefresh();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// Requests the page after currentPage, while onRefresh starts again at page 1.
		presenter.skuList(currentPage+1);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		presenter.skuList(1);
	}

	@Override
	public void onData(int requestCode, Object result, PageData pageData) {
		super.onData(requestCode, result, pageData);
		if (requestCode == 206) {
			// Removes the item from the backing list first, then notifies at the same index, so
			// the selected position must still point at the deleted row.
			getAdapter().getItems().remove(getAdapter().getSelectedPosition());
			getAdapter().notifyItemRemoved(getAdapter().getSelectedPosition());
		}
	}

	@Override
	public int getRequestCode() {
		return 119;
	}
}
