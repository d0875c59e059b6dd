/*
 * Tests the held-goods screen MySkuActivity with the GoodsTestSupport helpers. The account logged
 * in here holds one item of five units. Each action on the screen opens the expected next screen
 * with the expected extras: fast delivery, send water and the item detail. A new user with no
 * stock gets the empty layout and an add button instead.
 */
package com.hi.life.user;

import static com.hi.life.sku.GoodsTestSupport.next;
import static com.hi.life.sku.GoodsTestSupport.row;
import static com.hi.life.sku.GoodsTestSupport.screen;
import static com.hi.life.sku.GoodsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Sku;
import com.hi.life.order.BuyOrderActivity;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.sku.GoodsTestSupport;
import com.hi.life.sku.SkuActivity;
import com.hi.life.sku.SkuDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MySkuActivityTest {

    @Test
    public void stockListsHeldGoodsAndSendsWater() {
        TestSupport.backend();
        // Reset, so the account's stock is exactly one item of five.
        Backend.reset();
        TestSupport.login("13800000001");
        MySkuActivity activity = Robolectric.buildActivity(MySkuActivity.class).setup().get();
        until(() -> activity.getAdapter().getItemCount() == 1);
        View line = row(activity.getRecyclerView(), 0);
        assertEquals("清泉桶装水", ((TextView) line.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("5桶", ((TextView) line.findViewById(R.id.amount_txt)).getText().toString());
        // With stock present the add button is hidden; the empty test checks the opposite.
        assertEquals(View.GONE, activity.add_btn.getVisibility());

        // The right title text starts fast delivery, marked by a true "flag" extra.
        activity.rightText.performClick();
        Intent fast = next(activity);
        assertEquals(DeliverOrderActivity.class.getName(), screen(fast));
        assertTrue(fast.getBooleanExtra("flag", false));

        // The send-water link passes the row's whole SKU as the "sku_object" parcelable, while a
        // click elsewhere in the row sends only the id.
        line.findViewById(R.id.send_water_txt).performClick();
        Intent send = next(activity);
        assertEquals(BuyOrderActivity.class.getName(), screen(send));
        assertEquals("s1", ((Sku) send.getParcelableExtra("sku_object")).getId());

        line.performClick();
        Intent detail = next(activity);
        assertEquals(SkuDetailActivity.class.getName(), screen(detail));
        assertEquals("s1", detail.getStringExtra("sku_id"));
    }

    @Test
    public void emptyStockHidesFastSendAndOffersAdding() {
        // A new user holds nothing, so the list gives way to the empty layout and fast send is
        // hidden.
        GoodsTestSupport.newUser("13900090003");
        MySkuActivity activity = Robolectric.buildActivity(MySkuActivity.class).setup().get();
        until(() -> activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.rightText.getVisibility());
        assertEquals(View.VISIBLE, activity.add_btn.getVisibility());
        activity.add_btn.performClick();
        assertEquals(SkuActivity.class.getName(), screen(next(activity)));
    }
}
