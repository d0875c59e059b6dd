/*
 * Grid adapter for brand Dict entries that shows each entry's name and cover image. Each cover is
 * resized to a square once, when its holder is created.
 */
package app.sku.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hi.life.R;
import com.hi.life.model.bean.Dict;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.util2.ScreenUtils;

import java.util.List;

public class SkuBrandGridAdapter extends BaseRecyclerAdapter<Dict>{

	public SkuBrandGridAdapter(Context context, List<Dict> datas) {
		super(context, datas, R.layout.item_sku_brand_grid);
	}

	@Override
	public void convert(CommonViewHolder holder, Dict data, int position) {
		holder.setText(R.id.name_txt, data.dictName);
		holder.setImage(R.id.cover_img, "" + data.dictImg, 0, false, R.mipmap.spawn_default_img);
	}


	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		CommonViewHolder holder = super.onCreateViewHolder(parent, viewType);
		ImageView imageView = holder.getView(R.id.cover_img);
		// Width is a quarter of the screen width after subtracting 80dp. For example, a 1080px
		// screen where dp2px(80) is 240 gives (1080-240)/4 = 210px, and the height copies it so
		// the cover is square.
		imageView.getLayoutParams().width = (ScreenUtils.getScreenSize(context).x-ScreenUtils.dp2px(context,80))/4;
		imageView.getLayoutParams().height = imageView.getLayoutParams().width;
		return holder;
	}
}
