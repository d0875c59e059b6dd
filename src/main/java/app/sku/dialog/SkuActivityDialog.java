/*
 * Bottom dialog listing a SKU's activities: createBinding builds the binding with a vertical list
 * and stores a fresh adapter on it, and the constructor then saves the activities and pushes them
 * into that adapter through setupView.
 */
package app.sku.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hi.life.R;
import com.hi.life.model.bean.SkuActivity;

import app.dialog.BindingDialog;
import app.databinding4.SkuActivityDetailBinding;
import app.sku.adapter.SkuActivityAdapter;

import java.util.List;

public class SkuActivityDialog extends BindingDialog<SkuActivityDetailBinding> {
    public List<SkuActivity> activities;

    public SkuActivityDialog(Context context, List<SkuActivity> activities) {
        super(context, R.style.bottom_dialog_style, R.layout.layout_sku_activity_detail);
        this.activities=activities;
        // Must run after activities is assigned, since setupView reads that field and relies on
        // the adapter already held by the binding.
        setupView();
    }

    public void onClick(View view){
        if(view.getId()==R.id.close_img){
            dismiss();
        }
    }

    public void setupView(){
        // The dialog itself becomes the binding's section model, exposing onClick and its public
        // fields to the layout.
        getBinding().setSectionModel(this);
        getBinding().getActivityModel().setItems(activities);
    }

    @Override
    public SkuActivityDetailBinding createBinding(View view) {
        SkuActivityDetailBinding binding = SkuActivityDetailBinding.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no items; setupView fills it afterwards.
        SkuActivityAdapter adapter = new SkuActivityAdapter(context, null, 10);
        binding.setActivityModel(adapter);
        return binding;
    }
}
