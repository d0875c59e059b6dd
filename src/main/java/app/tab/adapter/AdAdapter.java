/*
 * Recycler adapter that shows each Ad as a cover image in the hot-recommend item layout, with
 * spawn_default_img as the fallback image.
 */
package app.tab.adapter;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.Ad;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

/**
 * 广告列表适配器
 */
public class AdAdapter extends BaseRecyclerAdapter<Ad> {

    public AdAdapter(Context context, List<Ad> data) {
        super(context, data, R.layout.item_hot_recommend_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Ad ad, int position) {
        // Concatenating an empty string always passes a String, whatever the type of adImg.
        holder.setImage(R.id.cover_img, ad.adImg + "", 0, false, R.mipmap.spawn_default_img);
    }

}
