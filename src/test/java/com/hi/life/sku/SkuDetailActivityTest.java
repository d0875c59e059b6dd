/*
 * Tests the goods detail screen for two kinds of user. A newly registered normal user sees
 * promotions and buys through an amount dialog that leads to BuyOrderActivity. The enterprise user
 * sees no promotions and is sent straight to DeliverOrderActivity with one unit. collectionFlag
 * reads the flag from the activity's result intent, or -1 if it is absent. Clicks go through
 * click, so repeated taps on the same screen are not dropped by ButterKnife's debouncing.
 */
package com.hi.life.sku;

import static com.hi.life.sku.GoodsTestSupport.click;
import static com.hi.life.sku.GoodsTestSupport.next;
import static com.hi.life.sku.GoodsTestSupport.screen;
import static com.hi.life.sku.GoodsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hi.life.AppToast;
import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Sku;
import com.hi.life.order.BuyOrderActivity;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.sku.view.SkuDetailView;
import com.hi.life.widget.snappingstepper.SnappingStepper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SkuDetailActivityTest {

    private static SkuDetailActivity open(String skuId, String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkuDetailActivity.class)
                .putExtra("sku_id", skuId).putExtra("product_id", productId);
        return Robolectric.buildActivity(SkuDetailActivity.class, intent).setup().get();
    }

    private static int collectionFlag(SkuDetailActivity activity) {
        return shadowOf(activity).getResultIntent().getIntExtra("collectionFlag", -1);
    }

    @Test
    public void detailShowsGoodsCollectsAndBuysThroughAmount() {
        // Registering a fresh phone number gives the normal, non-enterprise user this test needs.
        GoodsTestSupport.newUser("13900090002");
        SkuDetailActivity activity = open("s1", "p1");
        SkuDetailView view = activity.detailPresenter.view;
        // The wait covers both the sku and its two images, so the title and promotion checks read
        // loaded data.
        until(() -> view.sku != null && view.imageAdapter.getCount() == 2);
        assertEquals("清泉桶装水", view.titleTxt.getText().toString());
        assertEquals(1, view.activityAdapter.getItemCount());
        assertEquals(View.VISIBLE, view.activity_layout.getVisibility());
        assertEquals("立即购买", view.buy_txt.getText().toString());

        click(view.collect_cb);
        until(() -> view.sku.collectionFlag == 1);
        assertEquals("已收藏", view.collect_cb.getText().toString());
        // Each toggle updates the checkbox text, the sku's flag and the result intent together,
        // here to 1 and then back to 0.
        assertEquals(1, collectionFlag(activity));
        click(view.collect_cb);
        until(() -> view.sku.collectionFlag == 0);
        assertEquals("收藏", view.collect_cb.getText().toString());
        assertEquals(0, collectionFlag(activity));

        click(view.sku_param_dialog_layout);
        Dialog params = ShadowDialog.getLatestDialog();
        assertTrue(params.isShowing());
        assertEquals("18.9L", ((TextView) params.findViewById(R.id.weight_txt)).getText().toString());
        click(view.insurance_layout);
        // The insurance tap opens a second dialog, so the latest dialog must differ from the
        // parameter dialog and be showing.
        assertNotSame(params, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(view.buy_txt);
        Dialog amount = ShadowDialog.getLatestDialog();
        ((SnappingStepper) amount.findViewById(R.id.amount_stepper)).setValue(4);
        click(amount.findViewById(R.id.commit_txt));
        Intent order = next(activity);
        assertEquals(BuyOrderActivity.class.getName(), screen(order));
        Sku handed = order.getParcelableExtra("sku_object");
        assertEquals("s1", handed.getId());
        assertEquals(4f, handed.skuNum, 0f);
    }

    @Test
    public void enterpriseBuySendsOneToDeliveryWithoutPromotions() {
        TestSupport.login("13800000001");
        SkuDetailActivity activity = open("s1", "p1");
        SkuDetailView view = activity.detailPresenter.view;
        until(() -> view.sku != null);
        assertEquals(View.GONE, view.activity_layout.getVisibility());
        assertEquals("快速送水", view.buy_txt.getText().toString());
        click(view.buy_txt);
        Intent deliver = next(activity);
        assertEquals(DeliverOrderActivity.class.getName(), screen(deliver));
        // The enterprise buy skips the amount dialog and hands over exactly one unit.
        assertEquals(1f, ((Sku) deliver.getParcelableExtra("sku_object")).skuNum, 0f);
    }

    @Test
    public void unknownGoodsShowsTheServerErrorAndBuyDoesNothing() {
        TestSupport.login("13800000001");
        SkuDetailActivity activity = open("s404", "p404");
        SkuDetailView view = activity.detailPresenter.view;
        // The server's error message for the unknown ids reaches the user as a toast.
        until(() -> "商品不存在".equals(AppToast.text()));
        assertEquals(0, view.imageAdapter.getCount());
        click(view.buy_txt);
        // With no goods loaded, the buy tap starts nothing, so the next started intent is null.
        assertNull(next(activity));
    }
}
