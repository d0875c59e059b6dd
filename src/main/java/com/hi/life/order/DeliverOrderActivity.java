/*
 * Sets up the delivery-order screen: onCreate sets its layout, and initView titles it, builds a
 * DeliverOrderPresenter over a new DeliverOrderView, then requests the brand list and the default
 * address.
 */
package com.hi.life.order;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.order.presenter.DeliverOrderPresenter;
import com.hi.life.order.view.DeliverOrderView;

public class DeliverOrderActivity extends Activity<DeliverOrderPresenter> {
    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.fast_send_water);
        this.presenter = new DeliverOrderPresenter(new DeliverOrderView(this.context));
        this.presenter.brandList();
        this.presenter.defaultAddress();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deliver_order);
    }
}
