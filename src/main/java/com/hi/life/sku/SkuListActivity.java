/*
 * Shows a searchable, paged list of SKUs, filtered by the optional "classify_id" and "brand_id"
 * Intent extras. Refresh, search-text changes and load-more all go through presenter.skuList, with
 * page 1 or one past currentPage. Tapping a row opens SkuDetailActivity with "sku_id" and
 * "product_id". Tapping a row's buy button reads that row's stepper quantity and opens an order
 * screen chosen by the session's identify type.
 */
package com.hi.life.sku;

import android.content.Intent;
import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.SearchRecyclerActivity;
import com.hi.life.model.bean.Sku;
import com.hi.life.order.BuyOrderActivity;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.sku.presenter.SkuListPresener;
import com.hi.life.widget.snappingstepper.SnappingStepper;

import app.adapter.CommonViewHolder;
import app.adapter.RecyclerItemListener;
import app.sku.adapter.SkuListAdapter;
import app.util3.UserSession;

public class SkuListActivity extends SearchRecyclerActivity<Sku, SkuListPresener> {
    /**
     * These are null when the extra is absent and are forwarded as-is on every request, so the
     * filter stays fixed for the life of the activity.
     */
    public String classifyId;
    public String brandId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spawn_recycler_list_search_layout);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra falls back to "商品列表".
        setTitleText(title == null ? "商品列表" : title);
        presenter = new SkuListPresener(this);
        classifyId = getIntent().getStringExtra("classify_id");
        brandId = getIntent().getStringExtra("brand_id");

        setAdapter(new SkuListAdapter(context, dataList));
        autoRefresh();
    }

    @Override
    public int getRequestCode() {
        return 301;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int id) {
                if (id == R.id.buy_txt) {
                    // The stepper is read from the live row view. The click came from that row, so
                    // it is laid out and findViewByPosition can find it.
                    SnappingStepper cartStepper = ((CommonViewHolder) getRecyclerView().getChildViewHolder(getRecyclerView().getLayoutManager().findViewByPosition(position)))
                            .getView(R.id.amount_stepper);
                    Sku sku = getItem(position);
                    // The chosen quantity is stored on the list item itself, so the same Sku
                    // object carries it into the order screen as the "sku_object" extra.
                    sku.skuNum = cartStepper.getValue();
                    sku.setId(sku.getId());
                    // Identify type 0 opens BuyOrderActivity and 1 opens DeliverOrderActivity; any
                    // other value starts nothing.
                    switch (UserSession.getIdentifyType()) {
                        case 0:
                            startActivity(new Intent(context, BuyOrderActivity.class)
                                    .putExtra("sku_object", sku));
                            break;
                        case 1:
                            startActivity(new Intent(context, DeliverOrderActivity.class)
                                    .putExtra("sku_object", sku));
                    }
                }
            }

            @Override
            public void onItemChildLongClick(int position, int id) {

            }

        });
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        startActivity(new Intent(context, SkuDetailActivity.class).putExtra("sku_id",
                getItem(position).getId()).putExtra(
                "product_id", getItem(position).productId));
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more requests the page after currentPage, for example page 3 after page 2, with the
        // current search text and the same filters.
        presenter.skuList(currentPage + 1, getSearchText(), classifyId, brandId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh always restarts at page 1.
        presenter.skuList(1, getSearchText(), classifyId, brandId);
    }

    @Override
    public void onSearchTextChanged(String text) {
        super.onSearchTextChanged(text);
        // A change of search text is not filtered locally; it reloads from the server starting at
        // page 1.
        onRefresh();
    }
}
