/*
 * Binds classify names in a side list. The row whose position equals the adapter's selected
 * position is styled differently from the rest.
 */
package app.sku.adapter;

import android.content.Context;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Classify;

import app.adapter.SimpleAdapter;
import app.adapter.ViewHolder;

import java.util.List;

public class SkuClassifyAdapter extends SimpleAdapter<Classify> {

	public SkuClassifyAdapter(Context context, List<Classify> datas) {
		super(context,datas, R.layout.item_sku_classify_list);
	}
	
	@Override
	public void convert(ViewHolder holder, Classify data, int position) {
		holder.setText(R.id.name_txt, data.classifyName);
		// Both branches set every styled property, so a recycled row never keeps the selected
		// look. Selected rows get a visible marker, highlight text color and white background;
		// other rows get an invisible marker, title color and default background.
		if (position == getSelectedPosition()) {
			holder.setVisibility(R.id.select_img, View.VISIBLE);
			holder.setTextColor(R.id.name_txt, context.getResources().getColor(R.color.app_light_color));
			holder.setBackgroundRes(R.id.name_txt, R.color.white);
		} else {
			holder.setVisibility(R.id.select_img, View.INVISIBLE);
			holder.setTextColor(R.id.name_txt, context.getResources().getColor(R.color.item_title_color));
			holder.setBackgroundRes(R.id.name_txt, R.color.default_bg_color);
		}
	}
}
