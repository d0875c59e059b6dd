/*
 * Binds PayView's six views by id. It wires the pay button, the only interactive one here, to
 * onViewClick through a debounced click listener. unbind clears the fields, detaches that
 * listener, and throws if called a second time.
 */
package com.hi.life.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayView_ViewBinding extends ViewImpl_ViewBinding {
    public PayView_ViewBinding(PayView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.money_txt = Utils.findRequiredViewAsType(source, R.id.money_txt, "field 'money_txt'", TextView.class);
        target.order_info_txt = Utils.findRequiredViewAsType(source, R.id.order_info_txt, "field 'order_info_txt'", TextView.class);
        target.weixin_rb = Utils.findRequiredViewAsType(source, R.id.weixin_rb, "field 'weixin_rb'", RadioButton.class);
        target.alipay_rb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'alipay_rb'", RadioButton.class);
        target.pay_way_rg = Utils.findRequiredViewAsType(source, R.id.pay_way_rg, "field 'pay_way_rg'", RadioGroup.class);
        // Fetched as a plain View so the same reference can fill pay_btn and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClick'");
        target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", Button.class);
        payBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }



    @Override
    public void unbind() {
        PayView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing means a repeated unbind throws instead of running twice.
        this.target = null;

        target.money_txt = null;
        target.order_info_txt = null;
        target.weixin_rb = null;
        target.alipay_rb = null;
        target.pay_way_rg = null;
        target.pay_btn = null;

        // The listener is removed through the saved reference, because pay_btn on the target is
        // already null.
        payBtnView.setOnClickListener(null);
        payBtnView = null;

        super.unbind();
    }

    public PayView target;

    public View payBtnView;
}
