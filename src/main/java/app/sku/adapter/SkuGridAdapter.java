/*
 * Binds Sku items to a two-column grid through data binding. Each row's image is made square when
 * it is inflated, and binding simply hands the Sku to the layout.
 */
package app.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hi.life.model.bean.Sku;

import app.adapter.BaseDataBindingAdapter;
import app.adapter.DataBindingViewHolder;
import app.databinding4.SkuGridBinding;
import app.util2.ScreenUtils;

import java.util.List;

public class SkuGridAdapter extends BaseDataBindingAdapter<Sku,SkuGridBinding>{

	public SkuGridAdapter(Context context, List<Sku> data) {
		super(context, data);
	}

	@Override
	public SkuGridBinding onCreateViewHolder(ViewGroup parent) {
		SkuGridBinding itemBinding = SkuGridBinding.inflate(LayoutInflater.from(context), parent, false);
		// Width is half of the screen width minus 60dp. For example, 1080px with dp2px(60) = 180
		// gives (1080-180)/2 = 450px, and the height copies it to keep the image square.
		itemBinding.imageView.getLayoutParams().width = (ScreenUtils.getScreenSize(context).x-ScreenUtils.dp2px(context,60))/2;
		itemBinding.imageView.getLayoutParams().height = itemBinding.imageView.getLayoutParams().width;
		return itemBinding;
	}

	@Override
	public void onBindViewHolder(DataBindingViewHolder<SkuGridBinding> holder, Sku item, int position) {
		holder.getBinding().setSku(item);
	}
}
