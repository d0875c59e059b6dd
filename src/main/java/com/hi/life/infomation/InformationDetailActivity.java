/*
 * Information detail screen that hands its work to InformationDetailView. initData creates the
 * presenter and loads everything, load-more fetches the next comment page, and touches and
 * activity results are forwarded to the view. Pull-to-refresh is turned off; load-more is not.
 */
package com.hi.life.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.infomation.presenter.InformationDetailPresenter;
import com.hi.life.infomation.view.InformationDetailView;

/**
 * 资讯详情
 */
public class InformationDetailActivity extends Activity<InformationDetailPresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter and view read "information_id" from this activity's intent.
        presenter = new InformationDetailPresenter(new InformationDetailView(this));
        // presenter is assigned just above; every forwarding method below reaches the view through
        // it.
        presenter.getView().loadAllData();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        presenter.getView().loadNextCommentPage();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The view sees each touch before normal dispatch, and dispatch then continues whatever
        // the view did with it.
        presenter.getView().handleTouchOutside(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the view after the superclass has handled them.
        presenter.getView().handleActivityResult(requestCode, resultCode, data);
    }
}
