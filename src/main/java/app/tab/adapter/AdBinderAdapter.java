/*
 * Data-binding variant of the ad list adapter: each row inflates MainMenuSubBinding, and the
 * layout reads its fields from the bound Ad.
 */
package app.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hi.life.model.bean.Ad;

import app.adapter.BaseDataBindingAdapter;
import app.adapter.DataBindingViewHolder;
import app.databinding4.MainMenuSubBinding;

import java.util.List;

/**
 * 广告列表适配器-DataBinding
 */
public class AdBinderAdapter extends BaseDataBindingAdapter<Ad, MainMenuSubBinding> {

    public AdBinderAdapter(Context context, List<Ad> data) {
        super(context, data);
    }

    @Override
    public MainMenuSubBinding onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout parameters.
        return MainMenuSubBinding.inflate(LayoutInflater.from(this.context), parent, false);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder<MainMenuSubBinding> holder, Ad ad, int position) {
        // Setting the variable replaces the previous row's Ad when a holder is recycled.
        holder.getBinding().setAd(ad);
    }

}
