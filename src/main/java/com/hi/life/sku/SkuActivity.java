/*
 * Shows the product category screen: it hides the top bar, sets the title "商品分类", attaches a
 * SkuPresenter to a new SkuView and asks it for the category list.
 */
package com.hi.life.sku;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.sku.presenter.SkuPresenter;
import com.hi.life.sku.view.SkuView;

public class SkuActivity extends Activity<SkuPresenter> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        hideTopLayout();
        setTitleText("商品分类");
        // The presenter has to be assigned before skuClassifies is called on it.
        presenter = new SkuPresenter(new SkuView(context));
        presenter.skuClassifies();
    }
}
