/*
 * Shows one bill, with its settle status, amount and period, plus its line items, loaded by the
 * "id" extra through BillDetailPresenter. Two requests run: code 124 delivers the Bill to onData,
 * and code 125 delivers the item list to onList, which updates the count header. The pay button
 * opens PayActivity. An EventBus IntHolder of 0 reloads the bill so that its status reflects the
 * payment. Registration on EventBus in initData is balanced by unregistering in onDestroy.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.Bill;
import com.hi.life.model.bean.BillItem;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.presenter.BillDetailPresenter;

import app.holder.IntHolder;
import app.adapter3.BillItemAdapter;
import app.util2.ScreenUtils;
import app.util2.ToastUtils;
import lib.common.core.widget.decoration.DividerDecoration;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillDetailActivity extends ListRecyclerActivity<BillItem, BillDetailPresenter> {

    @BindView(R.id.settled_txt)
    public TextView settledTxt;
    @BindView(R.id.money_txt)
    public TextView moneyTxt;
    @BindView(R.id.time_txt)
    public TextView timeTxt;
    @BindView(R.id.pay_btn)
    public Button payBtn;
    @BindView(R.id.count_txt)
    public TextView countTxt;

    /**
     * Bill id from the intent, used for both requests and as PayActivity's "order_id".
     */
    public String billId;
    /**
     * Null until the 124 response arrives; the pay button needs it for the amount.
     */
    public Bill bill;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
    }

    @Override
    public void initData() {
        super.initData();
        // The paired unregister in onDestroy keeps the bus from holding a finished activity.
        EventBus.getDefault().register(this);
        setTitleText(R.string.my_bill);
        addItemDecoration(new DividerDecoration(ScreenUtils.dp2px(getContext(), 10.f), getResources().getColor(R.color.default_bg_color), RecyclerView.VERTICAL));
        setAdapter(new BillItemAdapter(context, dataList));
        billId = getIntent().getStringExtra("id");
        presenter = new BillDetailPresenter(this);
        // Detail and item list are requested separately; their responses are told apart by request
        // code 124 or 125.
        presenter.detail(billId);
        presenter.creditList(billId);
    }

    @Override
    public void onData(int requestCode, Object object, PageData pageData) {
        super.onData(requestCode, object, pageData);
        if (requestCode == 124) {
            bill = (Bill) object;
            // A settleState of 4 counts as settled and hides the pay button; any other value shows
            // the unsettled text and the button.
            if (bill.settleState == 4) {
                settledTxt.setText("本期账单已结清");
                payBtn.setVisibility(View.GONE);
            } else {
                settledTxt.setText("本期账单未结清");
                payBtn.setVisibility(View.VISIBLE);
            }
            // The rmb_param string resource formats settlePrice as a money amount.
            moneyTxt.setText(getString(R.string.rmb_param, bill.settlePrice));
            // The period prints as "start ~ end", using the bill's raw time strings.
            timeTxt.setText(String.format(Locale.CHINESE, "%s ~ %s", bill.startTime, bill.endTime));
        }
    }

    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        // The count updates only for a non-empty list; for example, 3 items give "本期账单明细(共3笔)". An
        // empty list leaves the header untouched.
        if (requestCode == 125 && list.size() > 0) {
            countTxt.setText(String.format(Locale.CHINESE, "本期账单明细(共%d笔)", list.size()));
        }
    }

    /**
     * All items come from a single request, so pull-to-refresh and paging are both turned off.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // The loading toast appears only for the bill-detail request, not for the item list.
        if (requestCode == 124) {
            ToastUtils.showToast(context, R.string.loading);
        }
    }

    @Override
    public int getRequestCode() {
        // 125 must match the check in onList, or the count line never updates.
        return 125;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.pay_btn)
    public void onViewClicked() {
        // If the detail has not loaded yet, tapping pay requests it again instead of opening
        // payment without an amount.
        if (bill == null) {
            presenter.detail(billId);
        } else {
            // Uses the same PayActivity extras as the pay action in BillListActivity: the bill id,
            // the amount, type 1 and the label "账单结算".
            startActivity(
                    new Intent(context, PayActivity.class)
                            .putExtra("order_id", billId)
                            .putExtra("fee", bill.settlePrice)
                            .putExtra("type", 1)
                            .putExtra("extra", "账单结算")
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(IntHolder holder) {
        // An IntHolder value of 0 is treated as a successful payment; reloading the detail
        // refreshes the status text and hides the pay button once the bill is settled.
        if (holder.getValue() == 0) {
            presenter.detail(billId);
        }
    }
}
