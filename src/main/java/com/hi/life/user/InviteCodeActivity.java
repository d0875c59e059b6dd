/*
 * Invitation screen: it sets up a records list, then asks the presenter for the user info and the
 * invited-user list as soon as setup ends. The binding is given both the presenter and the list
 * adapter, and the right title text opens InviteRewardActivity.
 */
package com.hi.life.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.base.activity.BindingActivity;
import com.hi.life.user.presenter.InviteCodePresenter;

import lib.common.core.widget.decoration.DividerDecoration;
import app.databinding4.InviteCodeBindingBase;
import app.adapter3.InvitedUserAdapter;

public class InviteCodeActivity extends BindingActivity<InviteCodePresenter, InviteCodeBindingBase> {

    public InvitedUserAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText("邀请有礼");
        setRightText("奖励记录");
        getBinding().setPresenter(getPresenter());
        // Hidden from the start; nothing in this class shows it again.
        getBinding().copyText.setVisibility(View.GONE);
        getBinding().recordsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A divider of size 1 in the list divider colour, with large_margin as its margin;
        // InviteRewardActivity passes a pixel dimension in the same first argument.
        DividerDecoration decoration = new DividerDecoration(1, getResources().getColor(R.color.list_divider_line_color), RecyclerView.VERTICAL);
        decoration.setMargin(getResources().getDimensionPixelOffset(R.dimen.large_margin));
        getBinding().recordsList.addItemDecoration(decoration);
        // Created empty and handed to the binding; this class adds no items to it itself.
        adapter = new InvitedUserAdapter(getContext(), null);
        getBinding().setInviteCode(adapter);
        // Both requests go out together, and neither waits for the other.
        getPresenter().userInfo();
        getPresenter().invitedUserList();
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        InviteRewardActivity.start(getContext());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invite_code);
    }
}
