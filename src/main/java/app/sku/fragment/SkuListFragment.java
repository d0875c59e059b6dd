/*
 * Paged Sku list for one category, with an ad image above it. A refresh requests page 1 of that
 * category plus the ad, and loading more asks for the next page. Tapping a row opens the detail
 * screen. The buy button copies the row stepper's amount into the Sku and opens an order screen
 * chosen by the session's identify type.
 */
package app.sku.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hi.life.R;
import com.hi.life.model.bean.Ad;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.order.BuyOrderActivity;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.sku.SkuDetailActivity;
import com.hi.life.sku.presenter.SkuListPresener;
import com.hi.life.widget.snappingstepper.SnappingStepper;

import java.util.List;

import app.adapter.CommonViewHolder;
import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import app.sku.adapter.SkuListAdapter;
import app.util2.ImageLoader;
import app.util3.UserSession;

public class SkuListFragment extends PagedListFragment<Sku,SkuListPresener>{

	public String categoryId;
	public ImageView adImg;

	/**
	 * Sets categoryId directly on the instance; it is passed as the category argument to every
	 * skuList call.
	 */
	public static SkuListFragment newInstance(String categoryId) {
		SkuListFragment fragment =new SkuListFragment();
		fragment.categoryId = categoryId;
		return fragment;
	}

	@Override
	public View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_sku_list,null);
	}

	@Override
	public void onItemClick(int position) {
		super.onItemClick(position);
		startActivity(new Intent(context,SkuDetailActivity.class).putExtra("sku_id",getItem(position).getId())
				.putExtra("product_id",getItem(position).productId));
	}

	@Override
	public void setupListeners() {
		super.setupListeners();
		setItemListener(new RecyclerItemListener(){
			@Override
			public void onItemChildClick(int position, int viewId) {
				if (viewId == R.id.buy_txt) {
					// Reads the stepper from the row's view at this position. findViewByPosition
					// returns null for a row that is not laid out, so the click must come from a
					// visible row.
					CommonViewHolder holder = (CommonViewHolder) getRecyclerView().getChildViewHolder(getRecyclerView().getLayoutManager().findViewByPosition(position));
					SnappingStepper snappingStepper = holder.getView(R.id.amount_stepper);
					Sku sku = getItem(position);
					sku.skuNum = snappingStepper.getValue();
					sku.setId(sku.getId());
					int identifyType = UserSession.getIdentifyType();
					// Type 0 opens BuyOrderActivity and type 1 opens DeliverOrderActivity, both
					// with the Sku as an extra; any other value opens nothing.
					if (identifyType == 0) {
						startActivity(new Intent(context, BuyOrderActivity.class).putExtra("sku_object",sku));
					} else if (identifyType == 1) {
						startActivity(new Intent(context,DeliverOrderActivity.class).putExtra("sku_object",sku));
					}
				}
			}

			@Override
			public void onItemChildLongClick(int position, int viewId) {

			}
		});
	}

	@Override
	public void initRefreshLayout() {
		super.initRefreshLayout();
		setAdapter(new SkuListAdapter(context,data));
		presenter = new SkuListPresener(this);
		autoRefresh();
	}

	@Override
	public void findViews() {
		super.findViews();
		adImg = rootView.findViewById(R.id.ad_img);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		presenter.skuList(currentPage + 1,null,categoryId,null);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		presenter.skuList(1,null,categoryId,null);
		// The ad is fetched only on refresh, not on load more.
		presenter.ad();
	}

	@Override
	public void onList(int requestCode, List data, PageData pageData) {
		super.onList(requestCode, data, pageData);
		// Only code 216 with at least one item loads an image, and only the first Ad is used.
		// adImg comes from findViews.
		if (requestCode == 216 && data.size() > 0) {
			Ad ad = (Ad) data.get(0);
			ImageLoader.loadImage(getContext(),""+ad.adImg,adImg,R.mipmap.spawn_default_img);
		}
	}

	@Override
	public int getRequestCode() {
		return 301;
	}

}
