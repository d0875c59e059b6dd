/*
 * Renders each claimable coupon row with its reduction amount, minimum-spend line, name, remark
 * and validity range. It also registers the claim button so that taps on it reach the list's item
 * listener.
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

public class CanGetCouponAdapter extends BaseRecyclerAdapter<Coupon> {

    public CanGetCouponAdapter(Context context, List<Coupon> dataList) {
        super(context, dataList, R.layout.item_can_get_coupon_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Coupon item, int pos) {
        holder.setText(R.id.value_txt, Integer.toString(item.reduceAmount));
        // coupon_available_sum is a format string resource, filled in with limitAmount.
        holder.setText(R.id.limit_sum, context.getString(R.string.coupon_available_sum, item.limitAmount));
        holder.setText(R.id.title_txt, item.couponName);
        holder.setText(R.id.remark_txt, item.remark);
        // useStartTime and useEndTime are read as epoch milliseconds. Both are formatted as
        // yyyy.MM.dd and joined with " - ", giving the text "start - end".
        holder.setText(R.id.time_txt, DateUtils.formatDate(new Date(item.useStartTime), "yyyy.MM.dd")
                + " - " + DateUtils.formatDate(new Date(item.useEndTime), "yyyy.MM.dd"));
        // Clicks on the claim button reach the fragment's onItemChildClick with R.id.get_txt.
        holder.setOnClickListener(R.id.get_txt);
    }
}
