/*
 * Renders one bill per row with its period, price and settlement state; unsettled bills also show
 * a pay button wired through the holder's click hook.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Bill;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

public class BillAdapter extends BaseRecyclerAdapter<Bill> {

    public BillAdapter(Context context) {
        super(context, null, R.layout.item_bill_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Bill bill, int position) {
        holder.setText(R.id.time_txt, bill.startTime + " ~ " + bill.endTime);
        holder.setText(R.id.price_txt, context.getString(R.string.rmb_param, bill.settlePrice));
        holder.setOnClickListener(R.id.pay_txt);
        // Only settleState 4 counts as settled; both branches set text, color and pay-button
        // visibility, so a reused row never keeps the previous bill's state.
        if(bill.settleState==4){
            holder.setText(R.id.state_txt,R.string.settled);
            holder.setTextColor(R.id.state_txt,context.getResources().getColor(R.color.high_light_color));
            holder.setVisibility(R.id.pay_txt,View.GONE);
        }else{
            holder.setText(R.id.state_txt,R.string.not_settled);
            holder.setTextColor(R.id.state_txt,context.getResources().getColor(R.color.price_text_color));
            holder.setVisibility(R.id.pay_txt,View.VISIBLE);
        }
    }
}
