package com.hi.life.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hi.life.AppToast;
import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Address;
import com.hi.life.order.view.DeliverOrderView;
import com.hi.life.sku.GoodsTestSupport;

import org.greenrobot.eventbus.EventBus;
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

    /**
     * Waits for both the goods and the address, since each arrives by its own request.
     */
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
        // An enterprise order is sent with order type 2.
        assertEquals(2, view.addOrder.orderType);
    }

    /** From the water stock (flag, 113): the end of the window must come after its start. */
    @Test
    public void stockDeliveryRefusesEndNotAfterStart() {
        OrderTestSupport.saveAddress("张三", 39.91, 116.46, 1);
        // The flag switches to delivery from the water stock, where only s1 is held.
        DeliverOrderView view = open(new Intent().putExtra("flag", true));
        assertEquals(1, view.skuAdapter.getCount());
        assertEquals("s1", view.skuAdapter.getItem(0).id);
        // An end equal to the start is refused, so the end must be strictly later.
        view.endTimeTxt.setText(view.startTimeTxt.getText());
        view.submitTxt.performClick();
        assertEquals("结束时间必须大于起始时间", AppToast.text());
        assertNull(shadowOf(view.getActivity()).getNextStartedActivity());
    }

    /**
     * Without a saved address: the branch's pick-up address is no delivery address; an address
     * picked while pick-up is chosen stays as it is, and pick-up sends the branch's address.
     */
    @Test
    public void deliveryAndPickUpKeepTheirOwnAddresses() {
        DeliverOrderActivity a = Robolectric.buildActivity(DeliverOrderActivity.class, new Intent()).setup().get();
        DeliverOrderView view = a.getPresenter().view;
        // No address is saved, so only the goods are waited for.
        OrderTestSupport.until(() -> view.skuAdapter.getCount() > 0);
        view.getSelfRb.performClick();
        TestSupport.idleUntil(() -> view.branch != null);
        TestSupport.click(view.deliverRb);
        TestSupport.click(view.submitTxt);
        assertEquals("请选择收货地址", AppToast.text());

        TestSupport.click(view.getSelfRb);
        Address home = new Address();
        home.name = "李四";
        home.address = "杭州";
        // Posted while pick-up is chosen. The order must still send the branch address, and this
        // object must stay unchanged.
        EventBus.getDefault().post(home);
        view.getSkuPersonNameEdt.setText("王五");
        view.getSkuPersonTelEdt.setText("13900000010");
        TestSupport.click(view.submitTxt);
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(view.branch.detail, view.addOrder.address.detail);
        assertEquals("李四", home.name);
    }

    /** A user with no water stock opens stock delivery: the empty brand list asks for no goods and the screen stays. */
    @Test
    public void stockDeliveryWithoutStockShowsNoBrands() {
        GoodsTestSupport.newUser("13900090006");
        DeliverOrderActivity a = Robolectric.buildActivity(DeliverOrderActivity.class, new Intent().putExtra("flag", true)).setup().get();
        // Nothing changes that could be polled for, so this waits 2 s of wall-clock time before
        // checking that no brands loaded and the screen stayed open.
        long end = System.currentTimeMillis() + 2000;
        OrderTestSupport.until(() -> System.currentTimeMillis() > end);
        assertEquals(0, a.getPresenter().view.brandAdapter.getItemCount());
        assertFalse(a.isFinishing());
    }
}
