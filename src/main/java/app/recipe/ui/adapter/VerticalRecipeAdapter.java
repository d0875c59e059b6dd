/*
 * Binds a recipe to a vertical list row: the title, a cover image, the collection and view counts,
 * and a rating.
 */
package app.recipe.ui.adapter;

import android.content.Context;
import android.widget.RatingBar;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import com.hi.life.R;
import com.hi.life.model.bean.Recipe;

import java.util.List;

public class VerticalRecipeAdapter extends BaseRecyclerAdapter<Recipe> {

    public VerticalRecipeAdapter(Context context, List<Recipe> data) {
        super(context, data, R.layout.item_recipe_list_vertical);
    }

    @Override
    public void convert(CommonViewHolder holder, Recipe recipe, int position) {
        holder.setText(R.id.title_txt, recipe.title);
        holder.setImageUrl(R.id.cover_img, recipe.imgUrl);
        holder.setText(R.id.collect_count_txt, Integer.toString(recipe.collectionNum));
        holder.setText(R.id.view_count_txt, Integer.toString(recipe.viewNum));

        RatingBar rb = holder.getView(R.id.star_rate);
        // Rating is scoreTotal / scoreCount when the total is above 0, otherwise 3. For example, a
        // total of 9 over 3 shows 3.
        rb.setRating(recipe.scoreTotal > 0 ? recipe.scoreTotal / recipe.scoreCount : 3);
    }
}
