/*
 * Lists the user's Sku items through MySkuPresenter, with paging off, and refreshes as it opens.
 * Tapping a row opens SkuDetailActivity, and a row's send_water_txt opens BuyOrderActivity with
 * that Sku. add_btn opens SkuActivity, and the right title text, shown only while the list has
 * items, opens DeliverOrderActivity.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.order.BuyOrderActivity;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.order.presenter.MySkuPresenter;
import com.hi.life.sku.SkuActivity;
import com.hi.life.sku.SkuDetailActivity;

import app.adapter.RecyclerItemListener;
import app.adapter3.MySkuAdapter;
import app.util3.UserSession;

import java.util.List;

public class MySkuActivity extends ListRecyclerActivity<Sku, MySkuPresenter> {

    @BindView(R.id.add_btn)
    public Button add_btn;

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText("我的水库");
        presenter = new MySkuPresenter(this);
        setAdapter(new MySkuAdapter(context, null));
        // Identify type 1 hides the add button; any other value leaves it visible.
        if (UserSession.getIdentifyType() == 1) {
            add_btn.setVisibility(View.GONE);
        }
        // Starts the first refresh; data arrives through onRefresh.
        autoRefresh();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getRequestCode() {
        // onList acts only on results that carry this code.
        return 113;
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        startActivity(new Intent(context, DeliverOrderActivity.class).putExtra("flag", true));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // add_btn must already be bound by MySkuActivity_ViewBinding at this point; its clicks go
        // to onClick below.
        add_btn.setOnClickListener(this);
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int id) {
                if (id == R.id.send_water_txt) {
                    // The whole Sku from that row is passed as the "sku_object" extra.
                    startActivity(new Intent(context, BuyOrderActivity.class).putExtra("sku_object", getItem(position)));
                }
            }

            @Override
            public void onItemChildLongClick(int position, int id) {

            }
        });
    }

    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        if (getRequestCode() == requestCode) {
            // Checked after super.onList, against dataList as it stands then: items show the
            // fast-send text, and an empty list hides it.
            if (dataList.size() > 0) {
                setRightText(R.string.fast_send_water);
            } else {
                hideRightText();
            }
        }
    }

    @Override
    public void onRefresh() {
        // super runs first, then the presenter reload, whose result is handled in onList.
        super.onRefresh();
        presenter.mySkus();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Both the Sku id and its productId are passed to the detail screen.
        startActivity(new Intent(context, SkuDetailActivity.class).putExtra("sku_id", getItem(position).getId()).putExtra("product_id", getItem(position).productId));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.add_btn) {
            startActivity(new Intent(context, SkuActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_sku);
    }
}
