/*
 * Shows SKUs in rows built from the invite-reward item binding: each row binding is inflated here
 * and receives its Sku, and the layout's bindings fill the views.
 */
package app.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hi.life.model.bean.Sku;

import app.adapter.BaseDataBindingAdapter;
import app.adapter.DataBindingViewHolder;
import app.databinding4.InviteRewardItemBinding;

public class SkuGridAdapter extends BaseDataBindingAdapter<Sku, InviteRewardItemBinding> {

    public SkuGridAdapter(Context context) {
        // Uses the context-only superclass constructor, so no list is supplied at creation.
        super(context);
    }

    @Override
    public InviteRewardItemBinding onCreateViewHolder(ViewGroup parent) {
        return InviteRewardItemBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder<InviteRewardItemBinding> holder, Sku item, int position) {
        holder.getBinding().setSku(item);
    }
}
