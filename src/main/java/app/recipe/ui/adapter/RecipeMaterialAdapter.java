/*
 * Binds each ingredient row to the material's name and amount.
 */
package app.recipe.ui.adapter;

import android.content.Context;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import com.hi.life.R;
import com.hi.life.model.bean.RecipeMaterial;

import java.util.List;

public class RecipeMaterialAdapter extends BaseRecyclerAdapter<RecipeMaterial> {

    public RecipeMaterialAdapter(Context context, List<RecipeMaterial> data) {
        super(context, data, R.layout.item_recipe_material_list);
    }

    @Override
    public void convert(CommonViewHolder holder, RecipeMaterial material, int position) {

        holder.setText(R.id.name_txt, material.materialsName);
        // The amount is shown as the item gives it, with no formatting added.
        holder.setText(R.id.amount_txt, material.num);
    }
}
