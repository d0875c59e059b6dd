/*
 * Binds the buy-order screen's views into fields of a BuyOrderActivity and sends clicks on five of
 * them to its onViewClicked. The two-argument constructor finds each view by resource id under a
 * root view, casts it to the field's type and stores it on the activity. The five clickable views
 * are also kept here so their listeners can be removed later. unbind reverses this once: it nulls
 * every activity field, detaches the listeners and drops the target, and a second call throws.
 */
package com.hi.life.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;
import com.hi.life.widget.snappingstepper.SnappingStepper;

/**
 * Each instance serves one activity, and target stays non-null from construction until the first
 * unbind.
 */
public class BuyOrderActivity_ViewBinding implements Unbinder {
    public BuyOrderActivity target;
    /**
     * These five fields hold only the views that got a click listener, so that unbind can clear
     * those listeners.
     */
    public View viewAddressTxt;
    public View viewStartTimeTxt;
    public View viewEndTimeTxt;
    public View viewMyOrderTxt;
    public View viewSubmitTxt;

    /**
     * Uses the window's decor view as the root, so lookups search the whole window; the content
     * view must already be set, or the required lookups fail.
     */
    public BuyOrderActivity_ViewBinding(BuyOrderActivity buyOrderActivity) {
        this(buyOrderActivity, buyOrderActivity.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException naming the quoted field when the id is
     * missing under view. The typed variants also throw when the view has another class, so a
     * layout change that drops or retypes any of these ids fails here instead of leaving a null
     * field.
     */
    public BuyOrderActivity_ViewBinding(final BuyOrderActivity buyOrderActivity, View view) {
        this.target = buyOrderActivity;
        buyOrderActivity.deliver_cb = Utils.findRequiredViewAsType(view, R.id.deliver_cb, "field 'deliver_cb'", CheckBox.class);
        buyOrderActivity.deliver_info_layout = Utils.findRequiredViewAsType(view, R.id.deliver_info_layout, "field 'deliver_info_layout'", LinearLayout.class);
        buyOrderActivity.address_layout = Utils.findRequiredViewAsType(view, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
        // Clickable views are found untyped first, kept in a field of this binder, then cast for
        // the activity field; the description names both the field and onViewClicked, so a missing
        // id reports both uses.
        View addressView = Utils.findRequiredView(view, R.id.address_txt, "field 'address_txt' and method 'onViewClicked'");
        buyOrderActivity.address_txt = Utils.castView(addressView, R.id.address_txt, "field 'address_txt'", TextView.class);
        this.viewAddressTxt = addressView;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // pending, so a quick double tap reaches onViewClicked once.
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell them apart by the view's id.
                buyOrderActivity.onViewClicked(v);
            }
        });
        buyOrderActivity.address_notice_txt = Utils.findRequiredViewAsType(view, R.id.address_notice_txt, "field 'address_notice_txt'", TextView.class);
        buyOrderActivity.delivery_time_layout = Utils.findRequiredViewAsType(view, R.id.delivery_time_layout, "field 'delivery_time_layout'", LinearLayout.class);
        buyOrderActivity.time_title_txt = Utils.findRequiredViewAsType(view, R.id.time_title_txt, "field 'time_title_txt'", TextView.class);
        View startTimeView = Utils.findRequiredView(view, R.id.start_time_txt, "field 'startTimeTxt' and method 'onViewClicked'");
        buyOrderActivity.startTimeTxt = Utils.castView(startTimeView, R.id.start_time_txt, "field 'startTimeTxt'", TextView.class);
        this.viewStartTimeTxt = startTimeView;
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyOrderActivity.onViewClicked(v);
            }
        });
        View endTimeView = Utils.findRequiredView(view, R.id.end_time_txt, "field 'endTimeTxt' and method 'onViewClicked'");
        buyOrderActivity.endTimeTxt = Utils.castView(endTimeView, R.id.end_time_txt, "field 'endTimeTxt'", TextView.class);
        this.viewEndTimeTxt = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyOrderActivity.onViewClicked(v);
            }
        });
        buyOrderActivity.sku_layout = Utils.findRequiredViewAsType(view, R.id.sku_layout, "field 'sku_layout'", RelativeLayout.class);
        buyOrderActivity.cover_img = Utils.findRequiredViewAsType(view, R.id.cover_img, "field 'cover_img'", ImageView.class);
        buyOrderActivity.title_txt = Utils.findRequiredViewAsType(view, R.id.title_txt, "field 'title_txt'", TextView.class);
        buyOrderActivity.price_txt = Utils.findRequiredViewAsType(view, R.id.price_txt, "field 'price_txt'", TextView.class);
        buyOrderActivity.sku_activity_rv = Utils.findRequiredViewAsType(view, R.id.sku_activity_rv, "field 'sku_activity_rv'", RecyclerView.class);
        buyOrderActivity.full_present_layout = Utils.findRequiredViewAsType(view, R.id.full_present_layout, "field 'full_present_layout'", LinearLayout.class);
        buyOrderActivity.full_present_count_not_enough_txt = Utils.findRequiredViewAsType(view, R.id.full_present_count_not_enough_txt, "field 'full_present_count_not_enough_txt'", TextView.class);
        buyOrderActivity.full_present_count_txt = Utils.findRequiredViewAsType(view, R.id.full_present_count_txt, "field 'full_present_count_txt'", TextView.class);
        // SnappingStepper is the app's own widget class, and the cast checks that the layout
        // really holds one under this id.
        buyOrderActivity.snappingstepper = Utils.findRequiredViewAsType(view, R.id.snappingstepper, "field 'snappingstepper'", SnappingStepper.class);
        buyOrderActivity.total_price_layout = Utils.findRequiredViewAsType(view, R.id.total_price_layout, "field 'total_price_layout'", LinearLayout.class);
        buyOrderActivity.total_price_txt = Utils.findRequiredViewAsType(view, R.id.total_price_txt, "field 'total_price_txt'", TextView.class);
        buyOrderActivity.pay_after_arrive_cb = Utils.findRequiredViewAsType(view, R.id.pay_after_arrive_cb, "field 'pay_after_arrive_cb'", CheckBox.class);
        buyOrderActivity.deliver_way_rg = Utils.findRequiredViewAsType(view, R.id.deliver_way_rg, "field 'deliver_way_rg'", RadioGroup.class);
        buyOrderActivity.getSkuPersonNameEdt = Utils.findRequiredViewAsType(view, R.id.get_sku_person_name_edt, "field 'getSkuPersonNameEdt'", EditText.class);
        buyOrderActivity.getSkuPersonTelEdt = Utils.findRequiredViewAsType(view, R.id.get_sku_person_tel_edt, "field 'getSkuPersonTelEdt'", EditText.class);
        buyOrderActivity.getAddressTxt = Utils.findRequiredViewAsType(view, R.id.get_address_txt, "field 'getAddressTxt'", TextView.class);
        buyOrderActivity.getInfoLayout = Utils.findRequiredViewAsType(view, R.id.get_info_layout, "field 'getInfoLayout'", LinearLayout.class);
        View myOrderView = Utils.findRequiredView(view, R.id.my_order_txt, "field 'my_order_txt' and method 'onViewClicked'");
        buyOrderActivity.my_order_txt = Utils.castView(myOrderView, R.id.my_order_txt, "field 'my_order_txt'", TextView.class);
        this.viewMyOrderTxt = myOrderView;
        myOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyOrderActivity.onViewClicked(v);
            }
        });
        buyOrderActivity.select_sku_name_txt = Utils.findRequiredViewAsType(view, R.id.select_sku_name_txt, "field 'select_sku_name_txt'", TextView.class);
        // The submit view is wired like the others, so its debounced listener also holds off a
        // repeated tap.
        View submitView = Utils.findRequiredView(view, R.id.submit_txt, "field 'submit_txt' and method 'onViewClicked'");
        buyOrderActivity.submit_txt = Utils.castView(submitView, R.id.submit_txt, "field 'submit_txt'", TextView.class);
        this.viewSubmitTxt = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyOrderActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target before clearing it so the fields can still be nulled; setting target to
        // null first marks this binder as used.
        BuyOrderActivity buyOrderActivity = this.target;
        if (buyOrderActivity != null) {
            this.target = null;
            buyOrderActivity.deliver_cb = null;
            buyOrderActivity.deliver_info_layout = null;
            buyOrderActivity.address_layout = null;
            buyOrderActivity.address_txt = null;
            buyOrderActivity.address_notice_txt = null;
            buyOrderActivity.delivery_time_layout = null;
            buyOrderActivity.time_title_txt = null;
            buyOrderActivity.startTimeTxt = null;
            buyOrderActivity.endTimeTxt = null;
            buyOrderActivity.sku_layout = null;
            buyOrderActivity.cover_img = null;
            buyOrderActivity.title_txt = null;
            buyOrderActivity.price_txt = null;
            buyOrderActivity.sku_activity_rv = null;
            buyOrderActivity.full_present_layout = null;
            buyOrderActivity.full_present_count_not_enough_txt = null;
            buyOrderActivity.full_present_count_txt = null;
            buyOrderActivity.snappingstepper = null;
            buyOrderActivity.total_price_layout = null;
            buyOrderActivity.total_price_txt = null;
            buyOrderActivity.pay_after_arrive_cb = null;
            buyOrderActivity.deliver_way_rg = null;
            buyOrderActivity.getSkuPersonNameEdt = null;
            buyOrderActivity.getSkuPersonTelEdt = null;
            buyOrderActivity.getAddressTxt = null;
            buyOrderActivity.getInfoLayout = null;
            buyOrderActivity.my_order_txt = null;
            buyOrderActivity.select_sku_name_txt = null;
            buyOrderActivity.submit_txt = null;
            // Each anonymous listener holds the activity passed to the constructor, so it is
            // detached before its view reference is dropped; otherwise the view would keep the
            // activity reachable.
            this.viewAddressTxt.setOnClickListener(null);
            this.viewAddressTxt = null;
            this.viewStartTimeTxt.setOnClickListener(null);
            this.viewStartTimeTxt = null;
            this.viewEndTimeTxt.setOnClickListener(null);
            this.viewEndTimeTxt = null;
            this.viewMyOrderTxt.setOnClickListener(null);
            this.viewMyOrderTxt = null;
            this.viewSubmitTxt.setOnClickListener(null);
            this.viewSubmitTxt = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
