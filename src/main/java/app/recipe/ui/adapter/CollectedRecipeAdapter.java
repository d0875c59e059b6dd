/*
 * Binds a collected recipe to its row: the title, a cover with a fallback image, the collection
 * and view counts, and a rating. It also registers clicks on the delete icon, which the fragment
 * handles by that view id.
 */
package app.recipe.ui.adapter;

import android.content.Context;
import android.widget.RatingBar;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import com.hi.life.R;
import com.hi.life.model.bean.Recipe;

import java.util.List;

public class CollectedRecipeAdapter extends BaseRecyclerAdapter<Recipe> {

    public CollectedRecipeAdapter(Context context, List<Recipe> data) {
        super(context, data, R.layout.item_collected_recipe_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Recipe recipe, int position) {
        holder.setText(R.id.title_txt, recipe.title);

        holder.setImage(R.id.cover_img, recipe.imgUrl, 0, false, R.mipmap.food_def_icon);
        holder.setText(R.id.collect_count_txt, Integer.toString(recipe.collectionNum));
        holder.setText(R.id.view_count_txt, Integer.toString(recipe.viewNum));
        holder.setOnClickListener(R.id.delete_img);
        RatingBar rb = holder.getView(R.id.star_rate);

        // The rating is scoreTotal divided by scoreCount when the total is positive, otherwise 3.
        // For example, a total of 12 over a count of 4 shows 4.
        rb.setRating(recipe.scoreTotal > 0 ? recipe.scoreTotal / recipe.scoreCount : 3);
    }
}
