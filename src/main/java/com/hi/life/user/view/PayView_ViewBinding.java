package com.hi.life.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import e.c.b;

public class PayView_ViewBinding extends ViewImpl_ViewBinding {
    public PayView_ViewBinding(PayView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.money_txt = e.c.c.c(source, R.id.money_txt, "field 'money_txt'", TextView.class);
        target.order_info_txt = e.c.c.c(source, R.id.order_info_txt, "field 'order_info_txt'", TextView.class);
        target.weixin_rb = e.c.c.c(source, R.id.weixin_rb, "field 'weixin_rb'", RadioButton.class);
        target.alipay_rb = e.c.c.c(source, R.id.alipay_rb, "field 'alipay_rb'", RadioButton.class);
        target.pay_way_rg = e.c.c.c(source, R.id.pay_way_rg, "field 'pay_way_rg'", RadioGroup.class);
        view = e.c.c.a(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClick'");
        target.pay_btn = e.c.c.a(view, R.id.pay_btn, "field 'pay_btn'", Button.class);
        payBtnView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
    }



    @Override
    public void a() {
        PayView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money_txt = null;
        target.order_info_txt = null;
        target.weixin_rb = null;
        target.alipay_rb = null;
        target.pay_way_rg = null;
        target.pay_btn = null;

        payBtnView.setOnClickListener(null);
        payBtnView = null;

        super.a();
    }

    public PayView target;

    public View payBtnView;
}
