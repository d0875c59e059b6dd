/*
 * Displays the outcome of a payment passed in through intent extras and reports that outcome to
 * the rest of the app over the default EventBus when the user leaves. start() packs the result
 * code, amount and pay way into the intent, and init() reads them back. init() then picks the
 * success or failure text and top drawable and formats the amount. The title back action, the
 * back_btn click and the hardware back key each post an IntHolder carrying resultCode.
 */
package com.hi.life.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.hi.life.R;
import com.hi.life.base.activity.BindingVMActivity;

import app.databinding4.PayResultBindingBase;
import app.holder.IntHolder;

import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BindingVMActivity<PayResultBindingBase, ViewModel> {

    public int resultCode;
    public double money;
    public int payWay;//支付方式

    /**
     * A non-Activity context, such as an application context, has no task to attach the new screen
     * to, so FLAG_ACTIVITY_NEW_TASK is added only in that case.
     */
    public static void start(final Context context, int result, double money, int payWay) {
        Intent intent = new Intent(context, PayResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("result", result);//支付结果 0成功
        intent.putExtra("money", money);//支付金额
        intent.putExtra("payWay", payWay);//支付方式
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();

        setTitleText("");
        //注册onclick事件
        getBinding().setActivity(this);

        // A missing extra defaults to -1, so a launch that bypasses start() is shown as a failure;
        // only 0 counts as success.
        resultCode = getIntent().getIntExtra("result", -1);// 0成功
        money = getIntent().getDoubleExtra("money", 0d);
        payWay = getIntent().getIntExtra("payWay", 0);//支付方式

        if (resultCode == 0) {
            getBinding().resultText.setText(R.string.pay_success);//支付成功
            getBinding().resultText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.paymentresults, 0, 0);

        } else {
            getBinding().resultText.setText(R.string.pay_fail);//支付失败
            getBinding().resultText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.payfail, 0, 0);
        }
        // Pay way values other than 1 or 2, including the default 0, leave payWayText as the
        // layout defined it.
        if (payWay == 1) {
            getBinding().payWayText.setText("");//支付方式
        } else if (payWay == 2) {
            getBinding().payWayText.setText("");//支付方式
        }
        // The amount goes in as the single format argument of rmb_param; a missing extra shows 0.
        getBinding().payMoneyText.setText(getContext().getString(R.string.rmb_param, money));//支付金额
    }

    @Override
    public void onBackClick() {
        //发送支付结果事件
        EventBus.getDefault().post(new IntHolder(resultCode));

        finish();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            //发送支付结果事件
            EventBus.getDefault().post(new IntHolder(resultCode));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key posts the event, and super.onKeyDown still runs
        // afterwards so the default back handling goes ahead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new IntHolder(resultCode));
        }
        return super.onKeyDown(keyCode, event);
    }

}
