/*
 * Shows one order's details and the actions allowed for it, with a presenter that loads and
 * updates the order. Results arrive through onStart and onData, keyed by request id. Id 403
 * delivers the Order, which is stored in the order field and drawn by bindOrderData. Id 404
 * requests the details again, using the order_id extra of the hosting activity's intent, and sets
 * that activity's result to OK. bindOrderData chooses the labels, sections and action buttons from
 * the order's type and state. Click handlers use the stored order to confirm and change its state,
 * open payment, or call the courier, and a pay event with value 0 reloads the details.
 */
package com.hi.life.order.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.Order;
import com.hi.life.model.bean.PageData;
import com.hi.life.order.OrderDetailActivity;
import com.hi.life.order.presenter.OrderDetailPresenter;
import com.hi.life.user.PayActivity;

import app.adapter.OnViewClickListener;
import app.common.data.OrderStatus;
import app.holder.IntHolder;
import app.order.list.adapter.OrderSkuAdapter;
import app.util2.DateUtils;
import app.util2.DialogHelper;
import app.util2.PhoneUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailView extends ViewImpl<OrderDetailPresenter> {

    @BindView(R.id.address_layout)
    public RelativeLayout address_layout;
    @BindView(R.id.receiver_name_txt)
    public TextView receiverNameTxt;
    @BindView(R.id.receiver_tel_txt)
    public TextView receiverTelTxt;
    @BindView(R.id.receiver_address_txt)
    public TextView receiverAddressTxt;
    @BindView(R.id.self_get_txt)
    public TextView self_get_txt;
    @BindView(R.id.good_recyclerView)
    public RecyclerView goodRecyclerView;
    @BindView(R.id.total_price_txt)
    public TextView totalPriceTxt;
    @BindView(R.id.order_no_txt)
    public TextView orderNoTxt;
    @BindView(R.id.order_time_txt)
    public TextView orderTimeTxt;
    @BindView(R.id.delete_txt)
    public TextView deleteTxt;
    @BindView(R.id.look_logistics_txt)
    public TextView lookLogisticsTxt;
    @BindView(R.id.confirm_receive_txt)
    public TextView confirmReceiveTxt;
    @BindView(R.id.cancel_txt)
    public TextView cancelTxt;
    @BindView(R.id.pay_txt)
    public TextView payTxt;
    @BindView(R.id.state_txt)
    public TextView stateTxt;
    @BindView(R.id.order_time_txt_1)
    public TextView order_time_txt_1;
    @BindView(R.id.appoint_time_layout)
    public LinearLayout appoint_time_layout;
    @BindView(R.id.appoint_time_txt)
    public TextView appoint_time_txt;
    @BindView(R.id.deliver_layout)
    public LinearLayout deliver_layout;
    @BindView(R.id.deliver_name_txt)
    public TextView deliver_name_txt;
    @BindView(R.id.deliver_tel_txt)
    public TextView deliver_tel_txt;
    @BindView(R.id.deliver_time_title_txt)
    public TextView deliver_time_title_txt;
    @BindView(R.id.deliver_time_txt)
    public TextView deliver_time_txt;

    /**
     * Created empty in setupListeners and filled with the order's sku list on each bind.
     */
    public OrderSkuAdapter goodAdapter;
    /**
     * Null until request 403 returns; bindOrderData and onViewClicked both return early while it
     * is null.
     */
    public Order order;

    public OrderDetailView(Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The self-pickup label starts hidden; bindOrderData shows it only for orderType 1 with
        // deliveryWay 2.
        self_get_txt.setVisibility(View.GONE);
        // Passing null items leaves the list empty until bindOrderData calls setItems.
        goodAdapter = new OrderSkuAdapter(getContext(), null);
        goodRecyclerView.setAdapter(goodAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Item clicks get an empty handler, so tapping a product row does nothing.
        goodAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });
    }

    @Override
    public void onStart(int id) {
        super.onStart(id);
        // Only request 403 shows the loading indicator; every other request id shows a loading
        // toast instead.
        switch (id) {
            case 403:
                showLoading(true);
                break;
            default:
                ToastUtils.show(getContext(), R.string.loading);
                break;
        }
    }

    @Override
    public void onData(int id, Object data, PageData pageData) {
        super.onData(id, data, pageData);
        switch (id) {
            case 403:
                // The cast assumes request 403 returns an Order; any other type throws
                // ClassCastException here.
                order = (Order) data;
                bindOrderData();
                break;
            case 404:
                // Reloads the same order so the screen shows the new state, and sets RESULT_OK for
                // whoever started the hosting activity.
                presenter.orderDetail(getActivity().getIntent().getStringExtra("order_id"));
                getActivity().setResult(Activity.RESULT_OK);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindOrderData() {
        if (order == null) {
            return;
        }
        stateTxt.setText(OrderStatus.statusLabel(order.orderState));
        if (order.addressObj != null) {
            receiverNameTxt.setText(order.addressObj.name);
            receiverTelTxt.setText(order.addressObj.telphone);
            // A null houseNumber becomes an empty string so the address does not end in the text
            // null.
            receiverAddressTxt.setText(order.addressObj.address + order.addressObj.detail
                    + (order.addressObj.houseNumber == null ? "" : order.addressObj.houseNumber));
        }
        goodAdapter.setItems(order.skuList);
        // The formatted total takes two arguments, the item count first and then the total price,
        // in the order the string resource expects.
        totalPriceTxt.setText(getContext().getString(R.string.order_total_price_param, order.orderSkuNum, order.orderTotalPrice));
        orderNoTxt.setText(order.orderNo);
        // crtTime is read as epoch milliseconds by Date; the same creation time fills both time
        // labels.
        orderTimeTxt.setText(DateUtils.formatDate(new Date(order.crtTime), "yyyy-MM-dd HH:mm:ss"));
        order_time_txt_1.setText(DateUtils.formatDate(new Date(order.crtTime), "yyyy-MM-dd HH:mm:ss"));

        if(order.orderType == 1){
            ((OrderDetailActivity)getActivity()).setTitleText("配送详情");
            order_time_txt_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pei, 0, 0, 0);
            totalPriceTxt.setVisibility(View.GONE);
            appoint_time_layout.setVisibility(View.VISIBLE);
            // deliveryWay 2 shows the self-pickup label; any other value hides it.
            if(order.deliveryWay == 2){
                self_get_txt.setVisibility(View.VISIBLE);
            }else{
                self_get_txt.setVisibility(View.GONE);
            }
            // The appointment window is two times to the minute, joined by 至 (to), and the same
            // text goes into the courier section's time field.
            appoint_time_txt.setText(DateUtils.formatDate(new Date(order.registerTime), "yyyy-MM-dd HH:mm") + "至" + DateUtils.formatDate(new Date(order.registerEnd), "yyyy-MM-dd HH:mm"));
            deliver_time_txt.setText(DateUtils.formatDate(new Date(order.registerTime), "yyyy-MM-dd HH:mm") + "至" + DateUtils.formatDate(new Date(order.registerEnd), "yyyy-MM-dd HH:mm"));

            // Each listed state sets all five action buttons and deliver_layout explicitly, so a
            // reload after a state change leaves nothing visible from the earlier state.
            switch (order.orderState){
                case 1:
                    lookLogisticsTxt.setVisibility(View.GONE);
                    confirmReceiveTxt.setVisibility(View.GONE);
                    payTxt.setVisibility(View.GONE);
                    // State 1 offers only cancel, which sends state 5; state 5 then falls into the
                    // next case, with no actions.
                    cancelTxt.setVisibility(View.VISIBLE);
                    deleteTxt.setVisibility(View.GONE);
                    deliver_layout.setVisibility(View.GONE);
                    break;
                case 2:
                case 5:
                    lookLogisticsTxt.setVisibility(View.GONE);
                    confirmReceiveTxt.setVisibility(View.GONE);
                    payTxt.setVisibility(View.GONE);
                    cancelTxt.setVisibility(View.GONE);
                    deleteTxt.setVisibility(View.GONE);
                    deliver_layout.setVisibility(View.GONE);
                    break;
                case 3:
                    lookLogisticsTxt.setVisibility(View.GONE);
                    // State 3 offers only confirm receipt, which sends state 4.
                    confirmReceiveTxt.setVisibility(View.VISIBLE);
                    payTxt.setVisibility(View.GONE);
                    cancelTxt.setVisibility(View.GONE);
                    deleteTxt.setVisibility(View.GONE);
                    deliver_layout.setVisibility(View.GONE);
                    break;
                case 4:
                    lookLogisticsTxt.setVisibility(View.GONE);
                    confirmReceiveTxt.setVisibility(View.GONE);
                    payTxt.setVisibility(View.GONE);
                    cancelTxt.setVisibility(View.GONE);
                    deleteTxt.setVisibility(View.GONE);
                    // In states 4 and 6 the courier section is shown unless the order is
                    // self-pickup, deliveryWay 2.
                    if(order.deliveryWay == 2){
                        deliver_layout.setVisibility(View.GONE);
                    }else{
                        deliver_layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    lookLogisticsTxt.setVisibility(View.GONE);
                    confirmReceiveTxt.setVisibility(View.GONE);
                    payTxt.setVisibility(View.GONE);
                    cancelTxt.setVisibility(View.GONE);
                    deleteTxt.setVisibility(View.GONE);
                    // Only state 6 fills the courier name, with a courier label prefix, and the
                    // courier phone; in state 4 the section keeps whatever text it already had.
                    deliver_name_txt.setText(String.format(Locale.CHINESE, "配送员：%s", order.deliveryName));
                    deliver_tel_txt.setText(order.deliveryTelphone);
                    if(order.deliveryWay == 2){
                        deliver_layout.setVisibility(View.GONE);
                    }else{
                        deliver_layout.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }else if(order.orderType == 0){
            ((OrderDetailActivity)getActivity()).setTitleText("订单详情");
            order_time_txt_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gou, 0, 0, 0);
            address_layout.setVisibility(View.GONE);
            self_get_txt.setVisibility(View.GONE);
            appoint_time_layout.setVisibility(View.GONE);
            deliver_layout.setVisibility(View.GONE);
            switch (order.orderState) {
                // State 0 offers both pay and cancel.
                case 0:
                    lookLogisticsTxt.setVisibility(View.GONE);
                    confirmReceiveTxt.setVisibility(View.GONE);
                    payTxt.setVisibility(View.VISIBLE);
                    cancelTxt.setVisibility(View.VISIBLE);
                    deleteTxt.setVisibility(View.GONE);
                    break;
                // States 4 and 5, the states that confirm receipt and cancel send, show no action
                // buttons.
                case 4:
                case 5:
                    lookLogisticsTxt.setVisibility(View.GONE);
                    confirmReceiveTxt.setVisibility(View.GONE);
                    payTxt.setVisibility(View.GONE);
                    cancelTxt.setVisibility(View.GONE);
                    deleteTxt.setVisibility(View.GONE);
                    break;
            }
        }


    }


    @OnClick
    public void onViewClicked(View v) {
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancel_txt:
                // Cancel asks for confirmation first; only the positive button sends state 5 for
                // this order, and the negative button has no handler.
                DialogHelper.showConfirmDialog(getContext(),
                        null,
                        "确定取消该订单吗？",
                        getContext().getString(R.string.confirm),
                        getContext().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.editState(order.id,5);
                            }
                        },
                        null);
                break;
            case R.id.pay_txt:
                // Opens payment with the order id, the total price as fee, type 0 and a label
                // meaning order payment.
                getContext().startActivity(new Intent(getContext(), PayActivity.class)
                        .putExtra("order_id", order.id)
                        .putExtra("fee", order.orderTotalPrice)
                        .putExtra("type", 0)
                        .putExtra("extra", "订单支付"));
                break;
            case R.id.confirm_receive_txt:
                DialogHelper.showConfirmDialog(getContext(),
                        null,
                        "确定已收货？",
                        getContext().getString(R.string.confirm),
                        getContext().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming receipt sends state 4; the presenter's answer reaches
                                // onData.
                                presenter.editState(order.id,4);
                            }
                        },
                        null);
                break;
            case R.id.deliver_tel_txt:
                // The dialog body is the courier's phone number, and its positive button dials it
                // through PhoneUtils.
                DialogHelper.showConfirmDialog(getContext(),
                        null,
                        order.deliveryTelphone,
                        getContext().getString(R.string.call),
                        getContext().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PhoneUtils.callPhone(getContext(),order.deliveryTelphone);
                            }
                        },
                        null);
                break;
        }

    }


    /**
     * Delivered on the main thread, so it may touch views and the presenter directly; only value 0
     * reloads the order, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(IntHolder holder) {
        if (holder.getValue() == 0) {
            //重新加载订单
            presenter.orderDetail(getActivity().getIntent().getStringExtra("order_id"));
        }
    }


}
