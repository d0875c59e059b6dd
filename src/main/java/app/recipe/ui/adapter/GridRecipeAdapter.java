/*
 * Binds a recipe to its grid cell: the title, a cover with a large fallback image, a collect
 * button whose clicks the fragment handles by view id, and a rating.
 */
package app.recipe.ui.adapter;

import android.content.Context;
import android.widget.RatingBar;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import com.hi.life.R;
import com.hi.life.model.bean.Recipe;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.List;

public class GridRecipeAdapter extends BaseRecyclerAdapter<Recipe> {

    public GridRecipeAdapter(Context context, List<Recipe> data) {
        super(context, data, R.layout.item_recipe_list_grid);
    }

    @Override
    public void convert(CommonViewHolder holder, Recipe recipe, int position) {
        holder.setText(R.id.title_txt, recipe.title);
        holder.setImage(R.id.cover_img, recipe.imgUrl, 0, false, R.mipmap.food_def_icon_l);
        holder.setOnClickListener(R.id.collect_btn);
        ((ShineButton)holder.getView(R.id.collect_btn)).setChecked(recipe.collectionFlag == 1);
        RatingBar rb = holder.getView(R.id.star_rate);
        // Same rating rule as the other recipe adapters; for example, a total of 0 shows 3.
        rb.setRating(recipe.scoreTotal > 0 ? recipe.scoreTotal / recipe.scoreCount : 3);
    }
}
