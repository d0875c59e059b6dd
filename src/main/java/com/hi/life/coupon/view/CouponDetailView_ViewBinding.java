/*
 * Wires CouponDetailView's fields to views found by id in a source view tree, after first letting
 * the parent binding do its own wiring. The use text gets both a field and a debounced click
 * listener that calls onViewClicked. unbind clears the fields and the listener, then releases the
 * parent's bindings, and may be called only once per binding.
 */
package com.hi.life.coupon.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

public class CouponDetailView_ViewBinding extends ViewImpl_ViewBinding {
    public CouponDetailView target;

    public View useTxtView;

    public CouponDetailView_ViewBinding(final CouponDetailView target, View source) {
        super(target, source);

        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.infoTxt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'infoTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remarkTxt'", TextView.class);
        target.limitList = Utils.findRequiredViewAsType(source, R.id.limit_list, "field 'limitList'", RecyclerView.class);

        View view;
        // The use text is looked up as a plain View and cast separately, so the same View can be
        // kept in useTxtView and its listener detached in unbind.
        view = Utils.findRequiredView(source, R.id.use_txt, "field 'useTxt' and method 'onViewClicked'");
        target.useTxt = Utils.castView(view, R.id.use_txt, "field 'useTxt'",
                TextView.class);
        this.useTxtView = view;
        // The debouncing listener drops a tap that follows another too closely, so one double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null the first time.
        CouponDetailView target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleTxt = null;
        target.infoTxt = null;
        target.timeTxt = null;
        target.remarkTxt = null;
        target.limitList = null;
        target.useTxt = null;
        // Removing the listener drops the anonymous class's hold on target, so the view no longer
        // keeps the coupon view alive.
        this.useTxtView.setOnClickListener(null);
        this.useTxtView = null;

        // The parent's bindings are released after this class's own, the reverse of construction,
        // where super ran first.
        super.unbind();
    }
}
