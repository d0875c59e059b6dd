/*
 * Reward-record list: one presenter request fills a linear list backed by a SkuGridAdapter, with
 * paging off, and pull-to-refresh repeats that same request.
 */
package com.hi.life.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.base.activity.BindingActivity;
import com.hi.life.user.presenter.InviteRewardPresenter;

import app.databinding2.ListBindingBase;
import lib.common.core.widget.decoration.DividerDecoration;
import app.adapter3.SkuGridAdapter;

public class InviteRewardActivity extends BindingActivity<InviteRewardPresenter, ListBindingBase> {

    public SkuGridAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteRewardActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText("邀请奖励记录");
        adapter = new SkuGridAdapter(getContext());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is padding_7 pixels thick, in the list divider colour.
        getBinding().recyclerView.addItemDecoration(new DividerDecoration(getResources().getDimensionPixelOffset(R.dimen.padding_7), getResources().getColor(R.color.list_divider_line_color), RecyclerView.VERTICAL));
        getBinding().recyclerView.setAdapter(adapter);
        getPresenter().inviteRewardList();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // With paging off, only the first call and refreshes load records.
        return false;
    }

    @Override
    public void onRefresh() {
        // super.onRefresh is not called, so a refresh is only the presenter request.
        getPresenter().inviteRewardList();
    }

    /**
     * Nothing in this class fills the adapter; this getter is how other code reaches it.
     */
    public SkuGridAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.spawn_recycler_list_refresh_layout);
    }
}
