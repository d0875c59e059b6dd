/*
 * Drives BuyOrderActivity ordering one SKU against the test backend: default and picked addresses,
 * delivery versus pick-up, paying now versus on arrival, and a SKU the server lacks. launch builds
 * a Sku priced 18 with the given quantity and passes it as the "sku_object" extra; open uses SKU
 * s1 and also waits until the order holds its SKU list. Each test starts from
 * OrderTestSupport.freshLogin, and a saved address is only present in tests that call saveAddress
 * themselves. Outcomes are read from AppToast text and from the next started activity.
 */
package com.hi.life.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hi.life.AppToast;
import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.Sku;
import com.hi.life.user.AddressActivity;
import com.hi.life.user.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: buy goods (302, 406, 215, 401) with the delivery address from 112 or the address picker. */
@RunWith(RobolectricTestRunner.class)
public class BuyOrderActivityTest {

    @Before
    public void setUp() {
        OrderTestSupport.freshLogin();
    }

    private BuyOrderActivity open(int quantity) {
        BuyOrderActivity a = launch("s1", quantity);
        // Submitting before the SKU list has loaded would test a half-built order, so open waits
        // for it.
        TestSupport.idleUntil(() -> a.addOrder.skus != null);
        return a;
    }

    /**
     * Does not wait for loading, so a test can also watch a load that fails.
     */
    private BuyOrderActivity launch(String skuId, int quantity) {
        Sku sku = new Sku();
        sku.id = skuId;
        sku.skuName = "清泉桶装水";
        sku.skuPrice = 18;
        sku.skuNum = quantity;
        BuyOrderActivity a = Robolectric.buildActivity(BuyOrderActivity.class,
                new Intent().putExtra("sku_object", sku)).setup().get();
        return a;
    }

    /** The default address (112) near branch b1 (213 finds it) takes a paid-now order to the pay screen. */
    @Test
    public void orderToDefaultAddressOpensPayWithPriceTimesQuantity() {
        OrderTestSupport.saveAddress("张三", 39.91, 116.46, 1);
        BuyOrderActivity a = open(3);
        TestSupport.idleUntil(() -> a.addOrder.address != null);
        // The branch is found from the address's coordinates, so it is awaited separately after
        // the address.
        TestSupport.idleUntil(() -> "b1".equals(a.addOrder.branchId));
        assertEquals(View.GONE, a.address_notice_txt.getVisibility());

        a.deliver_cb.setChecked(true);
        a.submit_txt.performClick();
        // Submitting goes through the backend first, so the test waits for an activity to be
        // started instead of reading at once.
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The fee is price times quantity: 18 × 3 = 54.0, compared with a 0.001 tolerance.
        assertEquals(54.0, pay.getDoubleExtra("fee", 0), 0.001);
        assertEquals(0, pay.getIntExtra("type", -1));
    }

    /** No default address: submit asks for one; the address picked in AddressActivity (option 1) arrives by EventBus. */
    @Test
    public void addressPickedInAddressListIsUsedAndPayOnArrivalGoesToOrders() {
        BuyOrderActivity a = open(1);
        a.deliver_cb.setChecked(true);
        a.submit_txt.performClick();
        // Without an address, submit only shows a toast and starts nothing.
        assertEquals("请选择收货地址", AppToast.text());
        assertNull(shadowOf(a).getNextStartedActivity());

        OrderTestSupport.saveAddress("李四", 30.0, 120.0, 0);
        a.findViewById(R.id.address_txt).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The picker is opened with option 1, the mode in which choosing an address sends it back.
        assertEquals(1, pick.getIntExtra("option", 0));
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Choosing the row posts the address back to the order screen, which is why the test waits
        // on the order's fields.
        list.onItemClick(0);
        // The notice shows for this address, unlike the default address near b1 in the first test.
        TestSupport.idleUntil(() -> a.addOrder.address != null && a.address_notice_txt.getVisibility() == View.VISIBLE);
        assertEquals("李四", a.addOrder.address.name);

        a.pay_after_arrive_cb.setChecked(true);
        // With pay on arrival the order goes straight to OrdersActivity instead of the pay screen.
        a.submit_txt.performClick();
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(OrdersActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Pick-up needs the pick-up person's name and phone; back on delivery, the branch's address is no delivery address. */
    @Test
    public void pickUpWithoutNameIsRefused() {
        BuyOrderActivity a = open(1);
        a.deliver_cb.setChecked(true);
        // Selecting pick-up on the radio group makes the screen load a branch, which is awaited
        // below.
        a.deliver_way_rg.check(R.id.get_self_rb);
        TestSupport.idleUntil(() -> a.branch != null);
        // The pick-up name field is empty, so submit is refused with a toast.
        a.submit_txt.performClick();
        assertEquals("请输入提货人姓名", AppToast.text());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Back on delivery, the branch's address loaded for pick-up must not count as a delivery
        // address.
        TestSupport.click(a.findViewById(R.id.deliver_rb));
        TestSupport.click(a.submit_txt);
        assertEquals("请选择收货地址", AppToast.text());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A delivery address arriving while pick-up is chosen stays as it is; pick-up sends the branch's address. */
    @Test
    public void pickUpSendsTheBranchAddress() {
        BuyOrderActivity a = open(1);
        a.deliver_cb.setChecked(true);
        a.findViewById(R.id.get_self_rb).performClick();
        TestSupport.idleUntil(() -> a.branch != null);
        Address home = new Address();
        home.name = "李四";
        home.address = "杭州";
        home.latitude = 30.0;
        home.longitude = 120.0;
        // Posted while pick-up is selected, this address must neither replace the branch address
        // nor be changed.
        EventBus.getDefault().post(home);

        a.getSkuPersonNameEdt.setText("王五");
        a.getSkuPersonTelEdt.setText("13900000010");
        a.submit_txt.performClick();
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The order takes the branch's detail as its address and the pick-up name typed above.
        assertEquals(a.branch.detail, a.addOrder.address.detail);
        assertEquals("王五", a.addOrder.address.name);
        // The posted object keeps its own name, so the order did not write into it.
        assertEquals("李四", home.name);
    }

    /** Goods the server no longer has (302 fails): its message shows and submit sends nothing. */
    @Test
    public void goneGoodsShowTheServerMessageAndSubmitNothing() {
        // Uses launch, not open, because the SKU list for "gone" never loads and open would wait
        // forever.
        BuyOrderActivity a = launch("gone", 1);
        TestSupport.idleUntil(() -> "商品不存在".equals(AppToast.text()));
        // After the failed load, submit must start nothing.
        a.submit_txt.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
