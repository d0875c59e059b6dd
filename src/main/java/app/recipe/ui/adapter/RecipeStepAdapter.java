/*
 * Binds cooking steps to rows: a numbered label, the description, and an image that is hidden when
 * there is no URL. Each new holder has its image height set to three quarters of the screen width.
 */
package app.recipe.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.util2.ScreenUtils;
import app.util2.StringUtils;

import com.hi.life.R;
import com.hi.life.model.bean.RecipeStep;

import java.util.List;

public class RecipeStepAdapter extends BaseRecyclerAdapter<RecipeStep> {

    public RecipeStepAdapter(Context context, List<RecipeStep> data) {
        super(context, data, R.layout.item_recipe_step_list);
    }

    @Override
    public void convert(CommonViewHolder holder, RecipeStep step, int position) {
        // The label counts from 1, so the item at position 0 shows the steps string followed by 1.
        holder.setText(R.id.step_number_txt, context.getString(R.string.steps) + (position + 1));
        holder.setText(R.id.step_detail_txt, step.description);
        holder.setImageUrl(R.id.pic_img, step.imgUrl);
        // Steps without an image URL collapse the image with GONE, so the row takes no space for
        // it.
        if (!StringUtils.isEmpty(step.imgUrl)) {
            holder.setVisibility(R.id.pic_img, View.VISIBLE);
            holder.setImage(R.id.pic_img, step.imgUrl, 0, false, R.mipmap.food_def_icon);
        } else {
            holder.setVisibility(R.id.pic_img, View.GONE);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ImageView img = holder.getView(R.id.pic_img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Height is width * 3 / 4 in integer pixels; for example, a width of 1080 gives 810. It is
        // set once per holder, so recycled rows keep it.
        layoutParams.height = ScreenUtils.getScreenSize(context).x * 3 / 4;
        return holder;
    }
}
