/*
 * Wires a SkuDetailView to its layout. The constructor looks up thirteen child views under source
 * and stores each one in a field of target. Five of them also get a debounced click listener that
 * passes every tap to target.onViewClicked. unbind reverses this: it nulls the target fields,
 * detaches the five listeners and then lets the superclass release its own bindings. The
 * constructor must finish before unbind, and unbind may run only once, because a second call finds
 * target null and throws.
 */
package com.hi.life.sku.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.jude.rollviewpager.RollPagerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SkuDetailView_ViewBinding extends ViewImpl_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind, so a null here is how unbind tells that the
     * bindings are already gone.
     */
    public SkuDetailView target;

    /**
     * These keep the clickable views so unbind can remove their listeners. All five are null again
     * after unbind.
     */
    public View shareImgView;

    public View paramLayoutView;

    public View insuranceLayoutView;

    public View collectCbView;

    public View buyTxtView;

    public SkuDetailView_ViewBinding(final SkuDetailView target, View source) {
        // The base bindings are made before any field of this class is set, and unbind releases
        // them last, so the two orders mirror each other.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when
        // source has no view with this id or the view has another type. A layout missing any of
        // these views therefore fails here rather than later with a null field.
        target.rollImgPager = Utils.findRequiredViewAsType(source, R.id.roll_img_pager, "field 'rollImgPager'", RollPagerView.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        // Each clickable view is found as a plain View first, so one reference can be cast into
        // the target field, given the listener and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        shareImgView = view;
        // All five listeners call the same onViewClicked, and only the view v passed in tells them
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.monthSaleAmountTxt = Utils.findRequiredViewAsType(source, R.id.month_sale_amount_txt, "field 'monthSaleAmountTxt'", TextView.class);
        // The local view is reused for each clickable view, and its value is copied into the
        // matching field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.sku_param_dialog_layout, "field 'sku_param_dialog_layout' and method 'onViewClicked'");
        target.sku_param_dialog_layout = Utils.castView(view, R.id.sku_param_dialog_layout, "field 'sku_param_dialog_layout'", LinearLayout.class);
        paramLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.insurance_layout, "field 'insurance_layout' and method 'onViewClicked'");
        target.insurance_layout = Utils.castView(view, R.id.insurance_layout, "field 'insurance_layout'", LinearLayout.class);
        insuranceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_cb, "field 'collect_cb' and method 'onViewClicked'");
        // Cast to CheckBox, but its click still goes through onViewClicked. CompoundButton toggles
        // the checked state before the listener runs, so the handler sees the new state.
        target.collect_cb = Utils.castView(view, R.id.collect_cb, "field 'collect_cb'", CheckBox.class);
        collectCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stock_txt = Utils.findRequiredViewAsType(source, R.id.stock_txt, "field 'stock_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy_txt, "field 'buy_txt' and method 'onViewClicked'");
        target.buy_txt = Utils.castView(view, R.id.buy_txt, "field 'buy_txt'", TextView.class);
        buyTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.activity_layout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activity_layout'", LinearLayout.class);
        target.sku_activity_rv = Utils.findRequiredViewAsType(source, R.id.sku_activity_rv, "field 'sku_activity_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SkuDetailView target = this.target;
        // A second unbind, or one after the target was released, is refused with an exception
        // rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so the guard above trips on any later call even if this
        // one fails partway.
        this.target = null;

        // Nulling these lets the target stop referring to the view tree once it is unbound.
        target.rollImgPager = null;
        target.priceTxt = null;
        target.titleTxt = null;
        target.shareImg = null;
        target.monthSaleAmountTxt = null;
        target.sku_param_dialog_layout = null;
        target.insurance_layout = null;
        target.collect_cb = null;
        target.stock_txt = null;
        target.buy_txt = null;
        target.webView = null;
        target.activity_layout = null;
        target.sku_activity_rv = null;

        // The listeners are removed through the kept views, because the target fields were just
        // nulled. Without this, each view would keep a listener that still refers to target.
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        paramLayoutView.setOnClickListener(null);
        paramLayoutView = null;
        insuranceLayoutView.setOnClickListener(null);
        insuranceLayoutView = null;
        collectCbView.setOnClickListener(null);
        collectCbView = null;
        buyTxtView.setOnClickListener(null);
        buyTxtView = null;

        // The base bindings are released last, after this class's own.
        super.unbind();
    }
}
