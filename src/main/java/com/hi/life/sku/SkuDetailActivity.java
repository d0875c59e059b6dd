/*
 * Shows one SKU's detail page. initRefreshLayout builds a SkuDetailPresenter around a
 * SkuDetailView and asks for both the detail and the images. The presenter reads these as the
 * "sku_id" and "product_id" extras of this activity's launch Intent. applyStatusBar replaces the
 * base status bar style with a transparent one.
 */
package com.hi.life.sku;

import android.graphics.Color;
import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.sku.presenter.SkuDetailPresenter;
import com.hi.life.sku.view.SkuDetailView;

import app.util2.statusbar.StatusBarUtils;

/**
 * sku详情页面
 */

public class SkuDetailActivity extends Activity {
    public SkuDetailPresenter detailPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_detail);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.sku_detail);
        detailPresenter = new SkuDetailPresenter(new SkuDetailView(context));
        detailPresenter.skuDetail();
        detailPresenter.skuImages();
    }

    @Override
    public void applyStatusBar() {
        StatusBarUtils.applyStatusBar(this, true, Color.TRANSPARENT, true, true);
    }
}
