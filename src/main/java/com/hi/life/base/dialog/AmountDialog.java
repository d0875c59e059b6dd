/*
 * Bottom-anchored dialog that lets the user pick a quantity for a Sku with a stepper and passes
 * the chosen number to an AmountListener. The constructor stores the title, sku and listener
 * before the layout is set. onInitViews binds the views to the dialog, and setupListeners then
 * fills in the title and presets the stepper from the sku's activity rules. Confirming reports the
 * stepper value and closes the dialog; the close icon only closes it.
 */
package com.hi.life.base.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.model.bean.Sku;
import com.hi.life.widget.snappingstepper.SnappingStepper;

import app.dialog.DialogController;

public class AmountDialog extends DialogController {

    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.amount_stepper)
    public SnappingStepper amountStepper;
    @BindView(R.id.commit_txt)
    public TextView commitTxt;
    @BindView(R.id.close_img)
    public ImageView closeImg;

    public String title;

    public Sku sku;
    public AmountListener listener;

    public AmountDialog(Context context, String title, Sku sku, AmountListener listener) {
        super(context, R.style.bottom_dialog_style);
        this.title = title;
        this.listener = listener;
        this.sku = sku;
        setContentLayout(R.layout.amount_dialog_layout);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
    }

    @Override
    public void setupListeners() {
        // Reads the bound views, so it relies on onInitViews having already bound them.
        super.setupListeners();
        getWindow().setGravity(Gravity.BOTTOM);
        titleTxt.setText(title);
        // Presets the stepper from the first rule of each type-1 activity. With several such
        // activities, the last one's limitCount is the value that remains; with none, the stepper
        // keeps its layout default.
        if(sku.actList!=null && sku.actList.size()>0){
            for (int i=0; i<sku.actList.size(); i++){
                if(sku.actList.get(i).activityType == 1){
                    if(sku.actList.get(i).ruleList!=null && sku.actList.get(i).ruleList.size()>0){
                        amountStepper.setValue(sku.actList.get(i).ruleList.get(0).limitCount);
                    }
                }
            }
        }
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        ButterKnife.bind(this, dialog);
    }

    @OnClick({R.id.commit_txt, R.id.close_img})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.commit_txt){
            // With a null listener, confirming just dismisses.
            if(listener!=null){
                listener.onAmountSelected(amountStepper.getValue());
            }
            dismiss();
        }else if(view.getId() == R.id.close_img){
            dismiss();
        }
    }

    public interface AmountListener{
        void onAmountSelected(int amount);
    }
}
