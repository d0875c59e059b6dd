/*
 * Shows the payment screen: after the base init sets the title, it builds a PayPresenter around a
 * new PayView for this context, and onCreate inflates the payment layout.
 */
package com.hi.life.user;

import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.user.presenter.PayPresenter;
import com.hi.life.user.view.PayView;

public class PayActivity extends Activity<PayPresenter> {

    @Override
    public void init() {
        super.init();
        
        setTitleText(R.string.pay);
        
        presenter = new PayPresenter(new PayView(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_pay);
    }
}
