/*
 * Renders each of the user's own coupons with its amount, minimum-spend line, name, remark and
 * validity range. It matches the claimable-coupon row except for the layout, and its button
 * registers use_txt so taps reach the list's item listener.
 */
package app.coupon.adapter;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.Coupon;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

public class MyCouponAdapter extends BaseRecyclerAdapter<Coupon> {

    public MyCouponAdapter(Context context,  List<Coupon> dataList) {
        super(context, dataList, R.layout.item_my_coupon_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Coupon item, int pos) {
        holder.setText(R.id.value_txt, Integer.toString(item.reduceAmount));
        // The minimum-spend text comes from the coupon_available_sum format string, filled in with
        // limitAmount.
        holder.setText(R.id.limit_sum, context.getString(R.string.coupon_available_sum, item.limitAmount));
        holder.setText(R.id.title_txt, item.couponName);
        holder.setText(R.id.remark_txt, item.remark);
        // Both times are epoch milliseconds formatted as yyyy.MM.dd, joined into "start - end".
        holder.setText(R.id.time_txt, DateUtils.formatDate(new Date(item.useStartTime), "yyyy.MM.dd")
                + " - " + DateUtils.formatDate(new Date(item.useEndTime), "yyyy.MM.dd"));
        // Clicks on the use button reach the fragment's onItemChildClick with R.id.use_txt.
        holder.setOnClickListener(R.id.use_txt);
    }
}
