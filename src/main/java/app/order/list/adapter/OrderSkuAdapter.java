/*
 * Binds one row of the SKU list nested inside an order row. A regular item shows its name, price,
 * quantity and image, while a gift item hides all four and shows only a gift block with its
 * quantity.
 */
package app.order.list.adapter;

import android.content.Context;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Sku;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class OrderSkuAdapter extends BaseRecyclerAdapter<Sku> {

    public OrderSkuAdapter(Context context, List<Sku> dataList) {
        super(context, dataList, R.layout.item_order_sku_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Sku item, int position) {
        holder.setText(R.id.title_txt, item.skuName);
        holder.setText(R.id.unit_price_txt, context.getString(R.string.rmb_param, item.skuPrice));
        // skuNum is cast to int before the unit name is appended, so a value of 2.5 with unit "kg"
        // shows as "x 2kg".
        holder.setText(R.id.amount_txt, "x " + (int) item.skuNum + item.unitName);
        holder.setImageUrl(R.id.icon_img, "" + item.skuImg);
        // Flag 0 is a normal item and flag 1 is a gift. The gift branch reuses the same truncated
        // quantity text, but without the leading "x ".
        switch (item.giftFlag) {
            case 0: // 非赠品
                holder.setVisibility(R.id.full_present_layout, View.GONE);
                holder.setVisibility(R.id.title_txt, View.VISIBLE);
                holder.setVisibility(R.id.unit_price_txt, View.VISIBLE);
                holder.setVisibility(R.id.amount_txt, View.VISIBLE);
                holder.setVisibility(R.id.icon_img, View.VISIBLE);
                break;
            case 1: // 赠品
                holder.setVisibility(R.id.full_present_layout, View.VISIBLE);
                holder.setVisibility(R.id.title_txt, View.GONE);
                holder.setVisibility(R.id.unit_price_txt, View.GONE);
                holder.setVisibility(R.id.amount_txt, View.GONE);
                holder.setVisibility(R.id.icon_img, View.GONE);
                holder.setText(R.id.full_present_count_txt, (int) item.skuNum + item.unitName);
                break;
        }

    }
}
