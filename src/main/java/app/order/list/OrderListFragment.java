/*
 * Shows a paged list of the user's orders for one status and turns taps on a row's action buttons
 * into presenter calls or new screens. initRefreshLayout reads the status, registers with
 * EventBus, creates the presenter and adapter, then starts the first refresh. onRefresh and
 * onLoadMore ask the presenter for page one or the next page with that status, and onData requests
 * page one again after the base class handles a result. Coming back from the detail screen with
 * RESULT_OK, or a pay event whose value is 0, also refreshes the list.
 */
package app.order.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.model.bean.Order;
import com.hi.life.model.bean.PageData;
import com.hi.life.order.OrderDetailActivity;
import com.hi.life.order.presenter.OrderListPresenter;
import com.hi.life.user.PayActivity;

import app.adapter.RecyclerItemListener;
import app.base.fragment.PagedListFragment;
import lib.common.core.widget.decoration.DividerDecoration;
import app.holder.IntHolder;
import app.order.list.adapter.OrderListAdapter;
import app.util2.DialogHelper;
import app.util2.PhoneUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends PagedListFragment<Order, OrderListPresenter> {
    /**
     * Set through newInstance, which also keeps it in the arguments so that a fragment the system
     * recreates reads it back; passed unchanged to every orderList request.
     */
    public int orderStatus;

    @Override
    public void setupListeners() {
        super.setupListeners();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int id) {
                // Switches on the view id that the adapter registered for each button. Cancel and
                // confirm-receipt ask first and call editState only when the user confirms,
                // passing 5 or 4; the adapter's switch puts both of those states in a branch that
                // hides every action button.
                switch (id) {
                    case R.id.cancel_txt:
                        DialogHelper.showConfirmDialog(context, null, "确定取消该订单吗？", getString(R.string.confirm), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.editState(getItem(position).id, 5);
                            }
                        }, null);

                        break;
                    case R.id.confirm_receive_txt:
                        DialogHelper.showConfirmDialog(context, null, "确定已收货？", getString(R.string.confirm), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.editState(getItem(position).id, 4);
                            }
                        }, null);
                        break;
                    // Started without a request code, so onActivityResult never fires for it. A
                    // refresh after paying depends on onPayEvent or on the user refreshing.
                    case R.id.pay_txt:
                        startActivity(new Intent(context, PayActivity.class).putExtra("order_id", getItem(position).id)
                                .putExtra("fee", getItem(position).orderTotalPrice)
                                .putExtra("type", 0)
                                .putExtra("extra", "订单支付"));
                        break;
                    case R.id.deliver_tel_txt:
                        // The dialog's message is the courier's phone number, and confirming dials
                        // that number. The adapter shows this number only for orders in state 6.
                        DialogHelper.showConfirmDialog(context, null, getItem(position).deliveryTelphone, getString(R.string.call), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PhoneUtils.callPhone(getContext(), getItem(position).deliveryTelphone);
                            }
                        }, null);
                        break;
                    // Ids that the adapter registers but this switch does not handle, such as
                    // look_logistics_txt and delete_txt, end up here and do nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(int position, int id) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the order-detail launch in onItemClick. Returning with any other
        // result leaves the list unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initRefreshLayout so the bus stops delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can call autoRefresh directly. Only a value of 0 refreshes
     * the list; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(IntHolder code) {
        if (code.getValue() == 0)
            autoRefresh();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // If there are no arguments, the value already in the field is kept, which is 0 when the
        // fragment was not built through newInstance.
        orderStatus = getArguments() == null ? orderStatus : getArguments().getInt("order_status");
        EventBus.getDefault().register(this);
        // The presenter has to exist before autoRefresh below, because the refresh reaches
        // onRefresh and that method calls presenter.orderList.
        presenter = new OrderListPresenter(this);
        addItemDecoration(new DividerDecoration(getResources().getDrawable(R.drawable.recyclerview_item_divider_region), RecyclerView.VERTICAL));
        setAdapter(new OrderListAdapter(context, null));
        autoRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Requests the page after the one last loaded; with currentPage at 2, this asks for page
        // 3.
        presenter.orderList(currentPage + 1, orderStatus);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.orderList(1, orderStatus);
    }

    @Override
    public int getRequestCode() {
        return 402;
    }

    public static OrderListFragment newInstance(int orderStatus) {
        OrderListFragment orderListFragment = new OrderListFragment();
        orderListFragment.orderStatus = orderStatus;
        Bundle arguments = new Bundle();
        arguments.putInt("order_status", orderStatus);
        orderListFragment.setArguments(arguments);
        return orderListFragment;
    }

    @Override
    public void onData(int id, Object data, PageData pageData) {
        // Every result the base class handles is followed by a reload of page one with the same
        // status. This is how the list picks up a cancel or confirm made through editState.
        super.onData(id, data, pageData);
        presenter.orderList(1, orderStatus);
    }

    @Override
    public void onStart(int id) {
        super.onStart(id);
        // Shows the requesting toast only for request id 404. Other ids get only the base
        // behaviour.
        if (id == 404) {
            ToastUtils.showToast(context, R.string.requesting);
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Uses request code 1 so that onActivityResult can refresh the list when the detail screen
        // returns RESULT_OK.
        startActivityForResult(new Intent(context, OrderDetailActivity.class).putExtra("order_id", getItem(position).id), 1);
    }
}
