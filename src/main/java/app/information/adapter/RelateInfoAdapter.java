/*
 * Binds related information items to rows with title and source, and an icon from the first image
 * when the item has one.
 */
package app.information.adapter;

import android.content.Context;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Information;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class RelateInfoAdapter extends BaseRecyclerAdapter<Information> {

    public RelateInfoAdapter(Context context, List<Information> list) {
        super(context, list, R.layout.item_relate_information_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Information information, int position) {
        holder.setText(R.id.title_txt, information.title);
        holder.setText(R.id.source_txt, information.source);

        // The icon view is hidden when there is no image. Both branches set visibility so recycled
        // rows do not keep the previous state.
        if (information.imgList != null && information.imgList.size() > 0) {
            holder.setVisibility(R.id.icon_img, View.VISIBLE);
            holder.setImageUrl(R.id.icon_img, information.imgList.get(0).imgUrl + "");
        } else {
            holder.setVisibility(R.id.icon_img, View.GONE);
        }
    }
}
