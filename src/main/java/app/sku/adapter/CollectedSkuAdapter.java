/*
 * Binds each collected Sku to an item_collect_sku_list row: brand, name, formatted price and sales
 * count, a cover image with a default placeholder, and a clickable delete icon.
 */
package app.sku.adapter;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.Sku;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class CollectedSkuAdapter extends BaseRecyclerAdapter<Sku>{

    public CollectedSkuAdapter(Context context, List<Sku> datas) {
        super(context, datas, R.layout.item_collect_sku_list);
    }
	
	@Override
	public void convert(CommonViewHolder holder, Sku data, int position) {
		holder.setText(R.id.brand_txt, data.brandName);
		holder.setText(R.id.title_txt, data.skuName);
		holder.setText(R.id.price_txt, context.getString(R.string.rmb_param,data.skuPrice));
		holder.setText(R.id.sales_amount_txt, context.getString(R.string.sales_amount_param,data.salesNum));

		// Registers the delete icon as a child-click target, which CollectedSkuFragment matches by
		// view id to begin removal.
		holder.setOnClickListener(R.id.delete_img);
		holder.setImage(R.id.cover_img, "" + data.skuImg, 0, false, R.mipmap.spawn_default_img);
	}
}
