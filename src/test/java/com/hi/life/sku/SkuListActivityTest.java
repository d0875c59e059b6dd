/*
 * Tests SkuListActivity, the goods list opened for a brand, for a search or for all goods. brand
 * builds the intent with a brand id and a title; a null title falls back to a default heading.
 * Typing into the search field runs the query again, and the tests wait for the row count each
 * query should give. A row's buy button leads the enterprise user to DeliverOrderActivity and a
 * normal user to BuyOrderActivity, each handed that row's Sku.
 */
package com.hi.life.sku;

import static com.hi.life.sku.GoodsTestSupport.next;
import static com.hi.life.sku.GoodsTestSupport.row;
import static com.hi.life.sku.GoodsTestSupport.screen;
import static com.hi.life.sku.GoodsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Sku;
import com.hi.life.order.BuyOrderActivity;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.widget.snappingstepper.SnappingStepper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkuListActivityTest {

    private static SkuListActivity open(Intent intent) {
        return Robolectric.buildActivity(SkuListActivity.class, intent).setup().get();
    }

    private static Intent brand(String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), SkuListActivity.class)
                .putExtra("brand_id", id).putExtra("title", title);
    }

    @Test
    public void brandListSearchesAndHandsRowsOn() {
        TestSupport.login("13800000001");
        SkuListActivity activity = open(brand("d2", "山溪"));
        // The title shown is the one passed in the intent.
        assertEquals("山溪", activity.titleText.getText().toString());
        until(() -> activity.getAdapter().getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.search_edt)).setText("瓶装");
        until(() -> activity.getAdapter().getItemCount() == 1);
        Sku bottle = activity.getItem(0);
        assertEquals("山溪瓶装水", bottle.skuName);

        row(activity.getRecyclerView(), 0).performClick();
        Intent detail = next(activity);
        assertEquals(SkuDetailActivity.class.getName(), screen(detail));
        assertEquals("s5", detail.getStringExtra("sku_id"));
        assertEquals("p3", detail.getStringExtra("product_id"));

        // an enterprise user's buy goes to water delivery with the row's amount
        View line = row(activity.getRecyclerView(), 0);
        ((SnappingStepper) line.findViewById(R.id.amount_stepper)).setValue(3);
        // The row is fetched and laid out again before the stepper is set to 3, and the Sku handed
        // on carries that amount.
        line.findViewById(R.id.buy_txt).performClick();
        Intent deliver = next(activity);
        assertEquals(DeliverOrderActivity.class.getName(), screen(deliver));
        Sku handed = deliver.getParcelableExtra("sku_object");
        assertEquals("s5", handed.getId());
        assertEquals(3f, handed.skuNum, 0f);
    }

    @Test
    public void pagesFollowTheServerAndStopAtTheLast() {
        TestSupport.login("13800000001");
        // Without a brand the list shows all goods, seven in the seeded data.
        SkuListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SkuListActivity.class));
        until(() -> activity.getAdapter().getItemCount() == 7);
        activity.presenter.skuRequest.setPageSize(3);
        activity.onRefresh();
        until(() -> activity.getAdapter().getItemCount() == 3);
        activity.onLoadMore();
        until(() -> activity.getAdapter().getItemCount() == 6);
        activity.onLoadMore();
        until(() -> activity.getAdapter().getItemCount() == 7);
        // Seven goods at three per page take three loads (3, 6, then 7 rows), so currentPage ends
        // at 3 and the seventh row is s7.
        assertEquals(3, activity.currentPage);
        assertEquals("s7", activity.getItem(6).getId());
    }

    @Test
    public void noMatchShowsEmptyAndNormalUserBuysThroughOrder() {
        GoodsTestSupport.newUser("13900090001");
        SkuListActivity activity = open(brand("d1", null));
        // With a null title the default heading is shown.
        assertEquals("商品列表", activity.titleText.getText().toString());
        until(() -> activity.getAdapter().getItemCount() == 3);

        // Row 1's buy button is tapped for the normal user, so the screen started is
        // BuyOrderActivity with that row's goods.
        row(activity.getRecyclerView(), 1).findViewById(R.id.buy_txt).performClick();
        Intent buy = next(activity);
        assertEquals(BuyOrderActivity.class.getName(), screen(buy));
        assertEquals(activity.getItem(1).getId(), ((Sku) buy.getParcelableExtra("sku_object")).getId());

        ((EditText) activity.findViewById(R.id.search_edt)).setText("红茶");
        until(() -> activity.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_layout).getVisibility());
        // getNextStartedActivity removes each intent it returns, so null here means the empty
        // search started no further screen.
        assertNull(next(activity));
    }
}
