/*
 * Drives the orders list and order detail screens under Robolectric. Each test resets the backend
 * and signs in the enterprise user, then places its orders through the app's own OrderApi, so the
 * ids and counts it asserts are its own. Screens are built with an intent extra that picks the
 * starting tab. Assertions wait by idling the main looper until adapters fill. Actions that ask
 * first go through confirm, which needs the dialog to be showing already. Backend.setOrderState
 * moves an order on the server, so one detail screen can be reloaded through several states.
 */
package com.hi.life.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.model.bean.params.AddOrder;
import com.hi.life.user.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.api.OrderApi;
import app.net.DefaultDataCallback;
import app.order.list.OrderListFragment;
import backend.Backend;

/** Job 19: my orders per status tab (402), cancel and confirm receipt (404), detail (403), call the courier. */
@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest {

    @Before
    public void setUp() {
        // This runs before every test, so no order from an earlier test is left behind; the counts
        // asserted below (one unpaid row, two rows under "all") rely on that.
        OrderTestSupport.freshLogin();
    }

    /** Places an order through the app's OrderApi: type 0 pays online (unpaid), 1 delivers from the water stock, 2 is a credit delivery. */
    private static String placeOrder(int orderType) {
        AddOrder o = new AddOrder();
        o.orderType = orderType;
        o.settleWay = 1;
        o.deliveryWay = 1;
        // Only order type 2 sets the credit flag; types 0 and 1 leave it at 0, while settle and
        // delivery way are fixed at 1 for every type.
        o.creditFlag = orderType == 2 ? 1 : 0;
        Sku sku = new Sku();
        sku.id = "s1";
        sku.skuNum = 2;
        sku.deliveryNum = 2;
        o.skus = Collections.singletonList(sku);
        o.address = new Address();
        o.address.name = "张三";
        o.branchId = "b1";
        // onData runs on the main looper, so the id comes out through a one-element array the
        // callback can write to; idleUntil spins the looper until it is filled.
        String[] id = new String[1];
        new OrderApi(RuntimeEnvironment.getApplication()).createOrder(o, new DefaultDataCallback<Object>() {
            @Override
            public void onData(int type, Object data, PageData page) {
                // Only the "id" member of the response is read, after the data is turned into a
                // JSON object.
                id[0] = app.util2.JsonUtils.toJsonObject(data).get("id").getAsString();
            }
        });
        TestSupport.idleUntil(() -> id[0] != null);
        return id[0];
    }

    private static OrderListFragment tab(OrdersActivity a, int index) {
        // The cast assumes the page at this index is an OrderListFragment.
        return (OrderListFragment) a.pagerAdapter.getItem(index);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The unpaid tab lists the unpaid order; pay opens PayActivity; cancel (404, state 5) moves it to the cancelled tab. */
    @Test
    public void unpaidTabPaysAndCancels() {
        String unpaid = placeOrder(0);
        // The credit order is placed as well, so the unpaid tab holding exactly one row shows that
        // the tab filters by status.
        placeOrder(2);
        OrdersActivity a = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("index", 1)).setup().get();
        OrderListFragment tab = tab(a, 1);
        // OrderTestSupport.until moves the looper clock so the ViewPager lays its page out; the
        // adapter is checked for null first because it does not exist until then.
        OrderTestSupport.until(() -> tab.getAdapter() != null && tab.getAdapter().getItemCount() == 1);
        assertEquals(unpaid, tab.getItem(0).id);

        // rowView lays the list out at 480 by 1600 so a view holder exists at position 0 before
        // its pay button is looked up.
        OrderTestSupport.rowView(tab.getRecyclerView(), 0, R.id.pay_txt).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("order_id"));
        // The fee is read with a default of 0, so a missing extra fails the comparison.
        assertEquals(36.0, pay.getDoubleExtra("fee", 0), 0.001);

        OrderTestSupport.rowView(tab.getRecyclerView(), 0, R.id.cancel_txt).performClick();
        confirm();
        // The cancelled order leaving the unpaid tab is the first sign that cancel went through.
        TestSupport.idleUntil(() -> tab.getAdapter().getItemCount() == 0);
        // Switching to page 6 lets the pager create and lay out that tab before its list is read.
        a.getViewPager().setCurrentItem(6);
        OrderListFragment cancelled = tab(a, 6);
        OrderTestSupport.until(() -> cancelled.getAdapter() != null && cancelled.getAdapter().getItemCount() == 1);
        assertEquals(5, cancelled.getItem(0).orderState);
    }

    /** Delivery detail (403): in state 6 the courier can be called; confirm receipt is offered in state 3 and moves the order to 4; left, it lets go. */
    @Test
    public void detailConfirmsReceiptAndCallsCourier() {
        String id = placeOrder(1);
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order_id", id)).setup();
        OrderDetailActivity d = controller.get();
        TestSupport.idleUntil(() -> d.detailPresenter.view.order != null);
        assertEquals("清泉桶装水", d.detailPresenter.view.order.skuList.get(0).skuName);

        // Only the server side changes here; orderDetail fetches the order again, and the wait
        // checks the reloaded state.
        Backend.setOrderState(id, 6);
        d.detailPresenter.orderDetail(id);
        TestSupport.idleUntil(() -> d.detailPresenter.view.order.orderState == 6);
        // The courier number must be confirmed in a dialog before any call intent is started.
        d.detailPresenter.view.deliver_tel_txt.performClick();
        confirm();
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        Backend.setOrderState(id, 3);
        d.detailPresenter.orderDetail(id);
        // The wait is on the button's visibility, which is set from the reloaded order in state 3.
        TestSupport.idleUntil(() -> d.detailPresenter.view.confirmReceiveTxt.getVisibility() == View.VISIBLE);
        d.detailPresenter.view.confirmReceiveTxt.performClick();
        confirm();
        TestSupport.idleUntil(() -> d.detailPresenter.view.order.orderState == 4);
        // After receipt is confirmed, the detail screen reports RESULT_OK to whichever screen
        // started it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(d).getResultCode());

        // Left, the screen's view no longer takes order events.
        Object view = d.detailPresenter.view;
        // destroy runs the activity through pause, stop and destroy, and the EventBus check that
        // follows is made on the view object captured before this call.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(view));
    }

    /** Recreated by the system, the restored tabs keep their own status: "all" still lists both orders. */
    @Test
    public void recreatedTabsKeepTheirStatus() {
        placeOrder(0);
        // One unpaid order and one credit order: the "all" tab must show both.
        placeOrder(2);
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("index", 0)).setup();
        // recreate saves the instance state and builds a new activity, whose fragment manager
        // restores the tabs from that state.
        controller.recreate();
        OrderListFragment all = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // The tab shown to the user is the fragment that is both visible and marked
            // user-visible; if several match, the last one wins, and if none matches, all stays
            // null.
            if (fragment instanceof OrderListFragment && fragment.isVisible() && fragment.getUserVisibleHint()) {
                all = (OrderListFragment) fragment;
            }
        }
        // -1 is the status the "all" tab holds, and it must survive the restore.
        assertEquals(-1, all.orderStatus);
        // The lambda needs an effectively final local; all is reassigned inside the loop, so it
        // cannot be captured directly.
        OrderListFragment shown = all;
        OrderTestSupport.until(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2);
    }
}
