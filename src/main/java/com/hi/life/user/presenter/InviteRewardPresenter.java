/*
 * Loads the SKUs offered as invite rewards for the session's branch and hands them to the
 * activity's adapter. The single callback also ends the pull-to-refresh animation and switches
 * between the empty view and the list, so each successful load both replaces the data and resets
 * the refresh state.
 */
package com.hi.life.user.presenter;

import android.view.View;

import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.user.InviteRewardActivity;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.net.DefaultDataCallback;
import app.util3.UserSession;

import java.util.List;

public class InviteRewardPresenter extends BasePresenter<InviteRewardActivity> {

    public UserApi userRequest;

    public InviteRewardPresenter(InviteRewardActivity view) {
        super(view);
        userRequest = new UserApi(view.getContext());
    }

    public void inviteRewardList(){
        userRequest.getReferralSkus(UserSession.getBranchId(), new DefaultDataCallback<Sku>() {
            @Override
            public void onList(int requestId, List<Sku> data, PageData pageData) {
                super.onList(requestId, data, pageData);
                getView().getAdapter().setItems(data);
                // Runs on every successful load, so a pull-to-refresh the user started stops
                // spinning once data arrives.
                getView().getBinding().refreshLayout.finishRefresh();
                // A non-empty result shows the list; zero items shows emptyView instead.
                if(data.size() >0 ){
                    getView().getBinding().emptyView.setVisibility(View.GONE);
                    getView().getBinding().recyclerView.setVisibility(View.VISIBLE);
                }else{
                    getView().getBinding().emptyView.setVisibility(View.VISIBLE);
                    getView().getBinding().recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
