/*
 * Paged list of enterprise bills, filtered by settle state through a popup. A refresh loads page 1
 * and a load-more asks for the next page, while the presenter's settleState, set by the filter,
 * chooses which bills come back. Tapping a row opens BillDetailActivity. The pay child opens
 * PayActivity after remembering the row, so that an EventBus IntHolder of 0 marks that row settled
 * (state 4) and redraws only it, with no reload.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.ListRecyclerActivity;
import com.hi.life.model.bean.Bill;
import com.hi.life.user.presenter.BillListPresenter;

import app.holder.IntHolder;
import app.adapter3.BillAdapter;
import app.adapter.RecyclerItemListener;
import app.util2.ScreenUtils;
import lib.common.core.widget.decoration.DividerDecoration;
import lib.core.base.widget.popup.FilterPopup;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillListActivity extends ListRecyclerActivity<Bill, BillListPresenter> implements FilterPopup.FilterListener {

    @BindView(R.id.settle_state_txt)
    public TextView settleStateTxt;

    /**
     * Built in initData; tapping the state label shows it as a dropdown under that label.
     */
    public FilterPopup filterPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        setTitleText(R.string.enterprise_bill);
        addItemDecoration(new DividerDecoration(ScreenUtils.dp2px(getContext(), 10.f), getResources().getColor(R.color.list_divider_line_color), RecyclerView.VERTICAL));
        setAdapter(new BillAdapter(getContext()));
        initFilterPopup();
        presenter = new BillListPresenter(this);
        // The first load runs here, after the presenter exists, because onRefresh calls into it.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The next page is currentPage + 1. Refresh always restarts at page 1.
        presenter.billList(currentPage + 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.billList(1);
    }

    public final void initFilterPopup() {
        // The popup width is a quarter of the screen width, so a 1080 px wide screen gives 270.
        int width = ScreenUtils.getScreenSize(getContext()).x / 4;
        // Three options with index 0 selected first. Picking one updates the label and selection
        // and reloads the list with that settle state in onFilterSelected.
        filterPopup = new FilterPopup(getContext(), width, 0, this, Arrays.asList("全部", "未结", "已结"), 0);
        filterPopup.showAt(Gravity.CENTER);
        filterPopup.setSelectedIndex(0);
    }

    @OnClick(R.id.settle_state_txt)
    public void onViewClicked() {
        filterPopup.showDropDown(settleStateTxt);
    }

    @Override
    public int getRequestCode() {
        // Request code for the bill-list loads.
        return 123;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The row's bill id goes in "id", the extra that BillDetailActivity reads.
        startActivity(new Intent(context, BillDetailActivity.class).putExtra("id", getItem(position).id));
    }

    @Override
    public void initListener() {
        super.initListener();
        setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int id) {
                getAdapter().setSelectedPosition(position);//记录位置，支付成功后刷新该条
                switch (id) {
                    case R.id.pay_txt:
                        // Same extras as the pay button in BillDetailActivity, so both paths pay a
                        // bill the same way.
                        startActivity(
                                new Intent(context, PayActivity.class)
                                        .putExtra("order_id", getItem(position).id)
                                        .putExtra("fee", getItem(position).settlePrice)
                                        .putExtra("type", 1)
                                        .putExtra("extra", "账单结算")
                        );
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(int position, int id) {
            }
        });
    }

    @Override
    public void onFilterSelected(int index, String item) {
        // For example, picking index 1 shows "未结", sets settleState to 0 and reloads from page 1.
        filterPopup.setSelectedIndex(index);
        settleStateTxt.setText(item);
        // 全部 asks for every state, 未结 for state 0 and 已结 for 4, the state the rows show as settled.
        presenter.settleState = new int[]{-1, 0, 4}[index];
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(IntHolder holder) {
        if (holder.getValue() == 0) {
            // Changes the remembered row in place; this depends on the position having been
            // recorded when pay was tapped, and 4 is the state the rows show as settled.
            getAdapter().getSelectedItem().settleState = 4;
            getAdapter().notifyItemChanged(getAdapter().getSelectedPosition());
        }
    }
}
