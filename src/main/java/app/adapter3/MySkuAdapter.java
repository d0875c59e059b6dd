/*
 * Binds each owned SKU to a row with its name, stock amount with unit, image and a send-water
 * action.
 */
package app.adapter3;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.Sku;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class MySkuAdapter extends BaseRecyclerAdapter<Sku> {

    public MySkuAdapter(Context context, List<Sku> list) {
        super(context, list, R.layout.item_my_sku_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Sku sku, int position) {
        holder.setText(R.id.title_txt,sku.skuName);
        // stock is cast to int before the unit is appended, so a stock of 3.7 with unit "L" shows
        // "3L".
        holder.setText(R.id.amount_txt,(int)sku.stock+sku.unitName);
        // The image URL goes through setImageUrl; appending "" turns null into the text "null".
        holder.setImageUrl(R.id.icon_img,sku.skuImg+"");
        holder.setOnClickListener(R.id.send_water_txt);
    }
}
