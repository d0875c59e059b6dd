package com.hi.life.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hi.life.AppToast;
import com.hi.life.TestSupport;
import com.hi.life.order.view.DeliverOrderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: quick water delivery (204, 112, 113 or 301, 215, 401). */
@RunWith(RobolectricTestRunner.class)
public class DeliverOrderActivityTest {

    @Before
    public void setUp() {
        OrderTestSupport.freshLogin();
    }

    private static DeliverOrderView open(Intent intent) {
        DeliverOrderActivity a = Robolectric.buildActivity(DeliverOrderActivity.class, intent).setup().get();
        DeliverOrderView view = a.getPresenter().view;
        OrderTestSupport.until(() -> view.skuAdapter.getCount() > 0 && view.addOrder.address != null);
        return view;
    }

    /** Enterprise user: brands (204) and the branch's goods (301), the default address (112), then the order (401) and my orders. */
    @Test
    public void enterpriseOrderGoesToMyOrders() {
        OrderTestSupport.saveAddress("张三", 39.91, 116.46, 1);
        DeliverOrderView view = open(new Intent());
        assertEquals("d1", view.brandAdapter.getItem(0).id);
        assertEquals("张三 13811112222", view.receiver_name_txt.getText().toString());
        view.submitTxt.performClick();
        TestSupport.idleUntil(() -> shadowOf(view.getActivity()).peekNextStartedActivity() != null);
        assertEquals(OrdersActivity.class.getName(),
                shadowOf(view.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, view.addOrder.orderType);
    }

    /** From the water stock (flag, 113): the end of the window must come after its start. */
    @Test
    public void stockDeliveryRefusesEndNotAfterStart() {
        OrderTestSupport.saveAddress("张三", 39.91, 116.46, 1);
        DeliverOrderView view = open(new Intent().putExtra("flag", true));
        assertEquals(1, view.skuAdapter.getCount());
        assertEquals("s1", view.skuAdapter.getItem(0).id);
        view.endTimeTxt.setText(view.startTimeTxt.getText());
        view.submitTxt.performClick();
        assertEquals("结束时间必须大于起始时间", AppToast.text());
        assertNull(shadowOf(view.getActivity()).getNextStartedActivity());
    }
}
