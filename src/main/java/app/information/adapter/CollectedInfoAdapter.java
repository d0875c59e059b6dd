/*
 * Binds each collected information item to a row with its title, view, comment and praise counts,
 * a delete icon and up to three images. The image area is hidden when the item has no images.
 * Otherwise the number of images decides how many of the three image views receive a URL.
 */
package app.information.adapter;

import android.content.Context;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Information;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class CollectedInfoAdapter extends BaseRecyclerAdapter<Information> {

    public CollectedInfoAdapter(Context context, List<Information> list) {
        super(context, list, R.layout.item_collected_information_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Information information, int position) {
        holder.setText(R.id.title_txt, information.title);
        holder.setText(R.id.read_count_txt, Integer.toString(information.viewNum));
        holder.setText(R.id.comment_count_txt, Integer.toString(information.commentNum));
        holder.setText(R.id.praise_count_txt, Integer.toString(information.praiseNum));
        // Makes delete_img report clicks as child clicks, which CollectedInfoFragment handles by
        // view id.
        holder.setOnClickListener(R.id.delete_img);

        if (information.imgList != null && information.imgList.size() > 0) {
            holder.setVisibility(R.id.image_layout, View.VISIBLE);
            switch (information.imgList.size()) {
                case 1:
                    holder.setImageUrl(R.id.image1, information.imgList.get(0).imgUrl + "");
                    // Unused slots are set to resource 0 so they do not keep an image bound
                    // earlier in a recycled row.
                    holder.setImageResource(R.id.image2, 0);
                    holder.setImageResource(R.id.image3, 0);
                    break;
                case 2:
                    holder.setImageUrl(R.id.image1, information.imgList.get(0).imgUrl + "");
                    holder.setImageUrl(R.id.image2, information.imgList.get(1).imgUrl + "");
                    holder.setImageResource(R.id.image3, 0);
                    break;
                // Three or more images show only the first three, e.g. five images fill image1 to
                // image3 with entries 0 to 2.
                default:
                    holder.setImageUrl(R.id.image1, information.imgList.get(0).imgUrl + "");
                    holder.setImageUrl(R.id.image2, information.imgList.get(1).imgUrl + "");
                    holder.setImageUrl(R.id.image3, information.imgList.get(2).imgUrl + "");
                    break;
            }
        } else {
            holder.setVisibility(R.id.image_layout, View.GONE);
        }
    }
}
