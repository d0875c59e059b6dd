package com.hi.life.order;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.order.presenter.OrderDetailPresenter;
import com.hi.life.order.view.OrderDetailView;

public class OrderDetailActivity extends Activity {
    public OrderDetailPresenter detailPresenter;

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.order_detail);
        // The detail view gets its context here; the presenter stays in detailPresenter so it is
        // not lost, and in presenter so that onDestroy releases it.
        this.detailPresenter = new OrderDetailPresenter(new OrderDetailView(this.context));
        this.presenter = this.detailPresenter;
        // A missing "order_id" extra gives null, which is passed to the request unchanged.
        this.detailPresenter.orderDetail(getIntent().getStringExtra("order_id"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_detail);
    }
}
