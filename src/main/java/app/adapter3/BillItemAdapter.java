/*
 * Shows each bill entry as a row with its creation date, order description and credit price
 * formatted through the currency string resource.
 */
package app.adapter3;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.BillItem;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

public class BillItemAdapter extends BaseRecyclerAdapter<BillItem> {

    public BillItemAdapter(Context context, List<BillItem> list) {
        super(context, list, R.layout.item_bill_item_list);
    }

    @Override
    public void convert(CommonViewHolder holder, BillItem item, int position) {
        // crtTime is read as epoch milliseconds by the Date constructor and printed as
        // year-month-day only, so the time of day is dropped.
        holder.setText(R.id.time_txt, DateUtils.formatDate(new Date(item.crtTime), "yyyy-MM-dd"));
        holder.setText(R.id.title_txt, item.orderDesc);
        holder.setText(R.id.price_txt, context.getString(R.string.rmb_param, item.creditPrice));

    }
}
