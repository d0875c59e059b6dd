/*
 * Shows a bottom-anchored dialog listing a Sku's brand, product name, weight, storage condition
 * and shelf life, closed by its confirm button. The constructor keeps the Sku and sets the layout.
 * onInitViews binds the view fields against the dialog. setupListeners pins the window to the
 * bottom and fills the texts, so it depends on those fields having been bound first.
 */
package com.hi.life.sku.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.model.bean.Sku;

import app.dialog.DialogController;

public class SkuParamDialog extends DialogController {
    @BindView(R.id.brand_txt)
    public TextView brandTxt;
    @BindView(R.id.product_name_txt)
    public TextView productNameTxt;
    @BindView(R.id.weight_txt)
    public TextView weightTxt;
    @BindView(R.id.storage_condition_txt)
    public TextView storageConditionTxt;
    @BindView(R.id.shelf_life_txt)
    public TextView shelfLifeTxt;
    @BindView(R.id.confirm_txt)
    public TextView confirm_txt;
    /**
     * May be null; in that case the text views keep whatever the layout gives them.
     */
    public Sku sku;

    public SkuParamDialog(Context context, Sku sku) {
        super(context, R.style.bottom_dialog_style);
        this.sku = sku;
        setContentLayout(R.layout.dialog_sku_params_layout);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        getWindow().setGravity(Gravity.BOTTOM);
        if (sku != null) {
            brandTxt.setText(sku.brandName);
            productNameTxt.setText(sku.skuName);
            weightTxt.setText(sku.weight);
            storageConditionTxt.setText(sku.saveCondition);
            shelfLifeTxt.setText(sku.shelfLife);
        }
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // The views are bound against the dialog object, not an Activity, because they live in the
        // dialog's own window.
        ButterKnife.bind(this, dialog);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Only the confirm view dismisses the dialog; clicks from any other id are ignored.
        if (v.getId() == R.id.confirm_txt) {
            dismiss();
        }
    }
}
