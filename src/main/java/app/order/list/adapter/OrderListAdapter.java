/*
 * Binds each order row: its creation time, item count and total, status label, a nested list of
 * the order's SKUs, and which action buttons appear. The order type chooses the type icon and
 * whether the total or a self-pickup note is shown. The order state chooses the button set. Clicks
 * on those buttons are reported by view id to the hosting fragment's onItemChildClick. Because
 * rows are recycled, every state branch sets all six views it controls, not only the ones it
 * shows, so a reused row never keeps buttons left from an earlier order.
 */
package app.order.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Order;
import com.hi.life.order.OrderDetailActivity;
import com.hi.life.order.OrdersActivity;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.common.data.OrderStatus;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 个人订单列表
 */
public class OrderListAdapter extends BaseRecyclerAdapter<Order> {

    public OrderListAdapter(Context context, List<Order> dataList) {
        super(context, dataList, R.layout.item_order_list);
    }

    @Override
    public void convert(CommonViewHolder holder, final Order order, int position) {
        // A recycled row already holds an OrderSkuAdapter, so only its items are swapped in. A new
        // nested adapter is created only the first time the row is bound.
        OrderSkuAdapter skuAdapter = (OrderSkuAdapter) holder.getAdapter(R.id.good_recyclerView);
        if (skuAdapter == null)
            holder.setAdapter(R.id.good_recyclerView, new OrderSkuAdapter(context, order.skuList));
        else
            skuAdapter.setItems(order.skuList);
        // crtTime is passed to new Date, so it is read as milliseconds since the epoch.
        holder.setText(R.id.time_txt, DateUtils.formatDate(new Date(order.crtTime), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.total_price_txt, context.getString(R.string.order_total_price_param, order.orderSkuNum, order.orderTotalPrice));
        holder.setText(R.id.state_txt, OrderStatus.statusLabel(order.orderState));
        // These action views report clicks by view id, which the fragment's onItemChildClick switches
        // on.
        holder.setOnClickListener(R.id.look_logistics_txt);
        holder.setOnClickListener(R.id.confirm_receive_txt);
        holder.setOnClickListener(R.id.pay_txt);
        holder.setOnClickListener(R.id.cancel_txt);
        holder.setOnClickListener(R.id.delete_txt);
        holder.setOnClickListener(R.id.deliver_tel_txt);
        holder.setRecyclerClickListener(R.id.good_recyclerView);
        // Type 0 shows the total and hides the self-pickup note. Type 1 hides the total and shows
        // the note only when deliveryWay is 2; for example, deliveryWay 1 hides it.
        switch (order.orderType) {
            case 0:// 现买
                holder.setImageResource(R.id.order_type_img, R.drawable.ic_gou);
                holder.setVisibility(R.id.total_price_txt, View.VISIBLE);
                holder.setVisibility(R.id.self_get_txt, View.GONE);
                break;
            case 1:// 外送订单
                holder.setImageResource(R.id.order_type_img, R.drawable.ic_pei);
                holder.setVisibility(R.id.total_price_txt, View.GONE);
                if (order.deliveryWay == 2) // 用户自取
                    holder.setVisibility(R.id.self_get_txt, View.VISIBLE);
                else
                    holder.setVisibility(R.id.self_get_txt, View.GONE);
                break;
        }
        // look_logistics_txt and delete_txt are hidden in every branch. Only pay, cancel,
        // confirm-receipt and the courier block ever become visible.
        switch (order.orderState) {
            case 0: // 待支付
                holder.setVisibility(R.id.look_logistics_txt, View.GONE);
                holder.setVisibility(R.id.confirm_receive_txt, View.GONE);
                holder.setVisibility(R.id.pay_txt, View.VISIBLE);
                holder.setVisibility(R.id.delete_txt, View.GONE);
                holder.setVisibility(R.id.deliver_layout, View.GONE);
                // 关联订单未处于状态 1 时不能取消
                if (order.relationId != null && order.relationState != 1) {
                    holder.setVisibility(R.id.cancel_txt, View.GONE);
                    break;
                }
                holder.setVisibility(R.id.cancel_txt, View.VISIBLE);
                break;
            // State 1 offers only cancel. State 2 below, like 4, 5 and any unlisted state, shows
            // no buttons at all.
            case 1:
                holder.setVisibility(R.id.look_logistics_txt, View.GONE);
                holder.setVisibility(R.id.confirm_receive_txt, View.GONE);
                holder.setVisibility(R.id.pay_txt, View.GONE);
                holder.setVisibility(R.id.cancel_txt, View.VISIBLE);
                holder.setVisibility(R.id.delete_txt, View.GONE);
                holder.setVisibility(R.id.deliver_layout, View.GONE);
                break;
            case 2:
                holder.setVisibility(R.id.look_logistics_txt, View.GONE);
                holder.setVisibility(R.id.confirm_receive_txt, View.GONE);
                holder.setVisibility(R.id.pay_txt, View.GONE);
                holder.setVisibility(R.id.cancel_txt, View.GONE);
                holder.setVisibility(R.id.delete_txt, View.GONE);
                holder.setVisibility(R.id.deliver_layout, View.GONE);
                break;
            case 4: // 交易成功
            case 5: // 已取消
                holder.setVisibility(R.id.look_logistics_txt, View.GONE);
                holder.setVisibility(R.id.confirm_receive_txt, View.GONE);
                holder.setVisibility(R.id.pay_txt, View.GONE);
                holder.setVisibility(R.id.cancel_txt, View.GONE);
                holder.setVisibility(R.id.delete_txt, View.GONE);
                holder.setVisibility(R.id.deliver_layout, View.GONE);
                break;
            // State 3 offers only confirm-receipt, which the fragment turns into editState with 4.
            case 3: // 已发货
                holder.setVisibility(R.id.look_logistics_txt, View.GONE);
                holder.setVisibility(R.id.confirm_receive_txt, View.VISIBLE);
                holder.setVisibility(R.id.pay_txt, View.GONE);
                holder.setVisibility(R.id.cancel_txt, View.GONE);
                holder.setVisibility(R.id.delete_txt, View.GONE);
                holder.setVisibility(R.id.deliver_layout, View.GONE);
                break;
            // State 6 is the only state that shows the courier block. The phone text set here is
            // the same deliveryTelphone that the fragment dials when deliver_tel_txt is tapped.
            case 6: // 配送中
                holder.setVisibility(R.id.look_logistics_txt, View.GONE);
                holder.setVisibility(R.id.confirm_receive_txt, View.GONE);
                holder.setVisibility(R.id.pay_txt, View.GONE);
                holder.setVisibility(R.id.cancel_txt, View.GONE);
                holder.setVisibility(R.id.delete_txt, View.GONE);
                holder.setVisibility(R.id.deliver_layout, View.VISIBLE);
                holder.setText(R.id.deliver_name_txt, String.format(Locale.CHINESE, "配送员：%s", order.deliveryName));
                holder.setText(R.id.deliver_tel_txt, order.deliveryTelphone);
                break;
            default:
                holder.setVisibility(R.id.look_logistics_txt, View.GONE);
                holder.setVisibility(R.id.confirm_receive_txt, View.GONE);
                holder.setVisibility(R.id.pay_txt, View.GONE);
                holder.setVisibility(R.id.cancel_txt, View.GONE);
                holder.setVisibility(R.id.delete_txt, View.GONE);
                holder.setVisibility(R.id.deliver_layout, View.GONE);
                break;
        }
    }

    /**
     * Opens the order detail with request code 1 through the context cast to OrdersActivity. The
     * result therefore goes to that activity rather than straight to a fragment, and any other
     * kind of context makes the cast throw ClassCastException.
     */
    @Override
    public void onViewClick(View itemView, int position, int id) {
        super.onViewClick(itemView, position, id);
        ((OrdersActivity) context).startActivityForResult(new Intent(context, OrderDetailActivity.class).putExtra("order_id", getItem(position).id),
                1);
    }
}
