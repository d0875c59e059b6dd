/*
 * List counterpart of the brand grid. It binds each Dict's name and image into the same
 * item_sku_brand_grid layout, passes true instead of false as the image loader's boolean flag, and
 * does no resizing.
 */
package app.sku.adapter;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.Dict;

import app.adapter.SimpleAdapter;
import app.adapter.ViewHolder;

import java.util.List;

public class SkuBrandListAdapter extends SimpleAdapter<Dict> {

	public SkuBrandListAdapter(Context context, List<Dict> datas) {
		super(context, datas, R.layout.item_sku_brand_grid);
	}
	
	@Override
	public void convert(ViewHolder holder, Dict data, int position) {
		holder.setText(R.id.name_txt, data.dictName);
		holder.setImage(R.id.cover_img, "" + data.dictImg, 0, true, R.mipmap.spawn_default_img);
	}
}
