/*
 * Runs the enterprise bill list end to end: it loads two bills, narrows them with the settle-state
 * filter popup and starts payment from a row's pay button. It then shows the list updating after
 * the pay result screen is dismissed. The list changes without any result being delivered to it;
 * only the back click followed by running the main looper is needed.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.order.OrderTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 29: enterprise bills (123) with the settle-state filter popup; pay a bill from its row; the pay result updates the row. */
@RunWith(RobolectricTestRunner.class)
public class BillListActivityTest {

    @Before
    public void setUp() {
        OrderTestSupport.freshLogin();
    }

    @Test
    public void billsListedFilteredAndPaidFromRow() {
        BillListActivity a = Robolectric.buildActivity(BillListActivity.class).setup().get();
        TestSupport.idleUntil(() -> a.getAdapter().getItemCount() == 2);
        assertEquals("bl1", a.getItem(0).id);
        // The second bill has no pay button, and only the first bill remains after filtering to
        // the unsettled state.
        assertEquals(View.GONE, OrderTestSupport.rowView(a.getRecyclerView(), 1, R.id.pay_txt).getVisibility());

        a.settleStateTxt.performClick();
        assertTrue(a.filterPopup.popupWindow.isShowing());
        // Picking entry 1 of the popup sets its selected index, relabels the filter text and
        // reloads the list.
        a.filterPopup.itemViews.get(1).performClick();
        assertEquals("未结", a.settleStateTxt.getText().toString());
        assertEquals(1, a.filterPopup.selectedIndex);
        TestSupport.idleUntil(() -> a.getAdapter().getItemCount() == 1);
        assertEquals("bl1", a.getItem(0).id);

        OrderTestSupport.rowView(a.getRecyclerView(), 0, R.id.pay_txt).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("bl1", pay.getStringExtra("order_id"));
        assertEquals(36.0, pay.getDoubleExtra("fee", 0), 0.001);
        assertEquals(1, pay.getIntExtra("type", 0));

        // The pay result screen is built directly with result 0, amount 36.0 and pay way 1,
        // instead of being reached through the pay screen.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
                new Intent().putExtra("result", 0).putExtra("money", 36.0).putExtra("payWay", 1)).setup().get();
        result.onBackClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, a.getItem(0).settleState);
        assertEquals(a.getString(R.string.settled),
                ((TextView) OrderTestSupport.rowView(a.getRecyclerView(), 0, R.id.state_txt)).getText().toString());
    }
}
