/*
 * Binds information items to rows whose image layout depends on the image count. One image sits to
 * the right, two show only the first as a large image, and three or more show a strip of three
 * thumbnails. Each case sets which image view is visible and anchors extra_layout below the title,
 * the large image or the strip. onCreateViewHolder sizes the image views once per holder from the
 * screen width, so convert only loads URLs into them.
 */
package app.information.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hi.life.R;
import com.hi.life.model.bean.Information;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.util2.ScreenUtils;

import java.util.List;

/**
 * 资讯列表
 */

public class InfoListAdapter extends BaseRecyclerAdapter<Information> {
    public InfoListAdapter(Context context, List<Information> list) {
        super(context, list, R.layout.item_information_list_main);
    }

    @Override
    public void convert(CommonViewHolder holder, Information information, int position) {
        holder.setText(R.id.title_txt, information.title);
        holder.setText(R.id.read_count_txt, information.viewNum + "");
        holder.setText(R.id.comment_count_txt, Integer.toString(information.commentNum));
        holder.setText(R.id.praise_count_txt, Integer.toString(information.praiseNum));

        LinearLayout extraLayout = holder.getView(R.id.extra_layout);
        // RelativeLayout.addRule replaces any earlier BELOW anchor, so a recycled row is placed
        // for the current item's case.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) extraLayout.getLayoutParams();

        if (information.imgList != null && information.imgList.size() > 0) {
            switch (information.imgList.size()) {
                case 1:
                    // One image: extra_layout stays directly under the title and the image shows
                    // in image_right.
                    params.addRule(RelativeLayout.BELOW, R.id.title_txt);
                    holder.setVisibility(R.id.image_right, View.VISIBLE);
                    holder.setVisibility(R.id.image_layout, View.GONE);
                    holder.setVisibility(R.id.image_large, View.GONE);

                    holder.setImage(R.id.image_right, information.imgList.get(0).imgUrl + "", 5
                            , false, R.mipmap.spawn_default_img);
                    break;
                case 2:
                    // Two images: only the first is shown, in the large view, and extra_layout
                    // goes below it.
                    params.addRule(RelativeLayout.BELOW, R.id.image_large);
                    holder.setVisibility(R.id.image_right, View.GONE);
                    holder.setVisibility(R.id.image_layout, View.GONE);
                    holder.setVisibility(R.id.image_large, View.VISIBLE);
                    holder.setImage(R.id.image_large, information.imgList.get(0).imgUrl + "", 10
                            , false, R.mipmap.spawn_default_img);

                    break;
                default:
                    // Three or more images fill image1 to image3 from the first three entries.
                    params.addRule(RelativeLayout.BELOW, R.id.image_layout);
                    holder.setVisibility(R.id.image_right, View.GONE);
                    holder.setVisibility(R.id.image_layout, View.VISIBLE);
                    holder.setVisibility(R.id.image_large, View.GONE);

                    holder.setImage(R.id.image1, information.imgList.get(0).imgUrl + "", 5
                            , false, R.mipmap.spawn_default_img);
                    holder.setImage(R.id.image2, information.imgList.get(1).imgUrl + "", 5
                            , false, R.mipmap.spawn_default_img);
                    holder.setImage(R.id.image3, information.imgList.get(2).imgUrl + "", 5
                            , false, R.mipmap.spawn_default_img);
                    break;
            }
        } else {
            // No images: all three image areas are hidden and extra_layout sits directly under the
            // title.
            params.addRule(RelativeLayout.BELOW, R.id.title_txt);
            holder.setVisibility(R.id.image_layout, View.GONE);
            holder.setVisibility(R.id.image_right, View.GONE);
            holder.setVisibility(R.id.image_large, View.GONE);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // large image: 16:9 of the screen width; small images: a third of the width, 4:3
        ImageView largeImg = holder.getView(R.id.image_large);
        // The large image is the screen width minus 30dp, times 9/16. e.g. on a 1080px screen at
        // density 3: (1080 - 90) * 9 / 16 = 556 after integer division.
        largeImg.getLayoutParams().height = (ScreenUtils.getScreenSize(context).x - ScreenUtils.dp2px(context, 30.0F)) * 9 / 16;

        ImageView rightImg = holder.getView(R.id.image_right);
        // A thumbnail is a third of the screen width minus 45dp. e.g. (1080 - 135) / 3 = 315px
        // wide and 315 * 3 / 4 = 236px high.
        rightImg.getLayoutParams().width = (ScreenUtils.getScreenSize(context).x - ScreenUtils.dp2px(context, 45.0F)) / 3;
        rightImg.getLayoutParams().height = rightImg.getLayoutParams().width * 3 / 4;

        // The strip thumbnails use the same size as image_right, so all small images match.
        ImageView image1 = holder.getView(R.id.image1);
        image1.getLayoutParams().width = (ScreenUtils.getScreenSize(context).x - ScreenUtils.dp2px(context, 45.0F)) / 3;
        image1.getLayoutParams().height = image1.getLayoutParams().width * 3 / 4;
        ImageView image2 = holder.getView(R.id.image2);
        image2.getLayoutParams().width = (ScreenUtils.getScreenSize(context).x - ScreenUtils.dp2px(context, 45.0F)) / 3;
        image2.getLayoutParams().height = image2.getLayoutParams().width * 3 / 4;
        ImageView image3 = holder.getView(R.id.image3);
        image3.getLayoutParams().width = (ScreenUtils.getScreenSize(context).x - ScreenUtils.dp2px(context, 45.0F)) / 3;
        image3.getLayoutParams().height = image3.getLayoutParams().width * 3 / 4;

        return holder;
    }
}
