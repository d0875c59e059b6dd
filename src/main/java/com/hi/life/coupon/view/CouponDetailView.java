/*
 * Screen view for one coupon's details: its view fields are filled in by the matching binding
 * class, a tap on the use text goes to an empty handler, and data callbacks are passed straight to
 * the base class. Its only own behaviour is in onStart, which shows a loading toast when the
 * started request type is 804.
 */
package com.hi.life.coupon.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.coupon.presenter.CouponDetailPresenter;
import com.hi.life.model.bean.PageData;

import app.util2.ToastUtils;

/**
 * 优惠券详情页面View
 */

public class CouponDetailView extends ViewImpl<CouponDetailPresenter> {


    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.info_txt)
    public TextView infoTxt;
    @BindView(R.id.time_txt)
    public TextView timeTxt;
    @BindView(R.id.remark_txt)
    public TextView remarkTxt;
    @BindView(R.id.limit_list)
    public RecyclerView limitList;
    @BindView(R.id.use_txt)
    public TextView useTxt;

    public CouponDetailView(Activity activity) {
        super(activity);
    }

    @OnClick(R.id.use_txt)
    public void onViewClicked() {
    }

    @Override
    public void onData(int type, Object data, PageData pageData) {
        super.onData(type, data, pageData);
    }

    @Override
    public void onStart(int type) {
        super.onStart(type);
        // Only type 804 gets a toast; any other type does nothing beyond the base call.
        switch (type) {
            case 804:
                ToastUtils.showToast(getContext(), R.string.loading);
                break;
        }
    }
}
