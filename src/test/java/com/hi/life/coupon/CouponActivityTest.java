/*
 * Tests the coupon screens against the backend replacement. The claim test signs in, builds
 * CouponActivity and finds its claimable and own-coupon fragments by type. It then claims the
 * first listed coupon and follows it into my coupons, where tapping use shows a dialog. The detail
 * test opens CouponDetailActivity with an unknown id and waits for the refusal toast.
 */
package com.hi.life.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hi.life.R;
import com.hi.life.AppToast;
import com.hi.life.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.coupon.ui.CanGetCouponFragment;
import app.coupon.ui.MyCouponFragment;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    /**
     * Searches the fragments attached to the activity by type and fails the test when none
     * matches.
     */
    private static <T> T fragment(CouponActivity activity, Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The branch's coupons are listed (802); one claimed (805) leaves the list and shows in my coupons (803), whose "use" shows its QR code. */
    @Test
    public void claimMovesCouponToMine() {
        TestSupport.backend();
        Backend.reset();
        TestSupport.login("13800000001");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        CanGetCouponFragment canGet = fragment(activity, CanGetCouponFragment.class);
        // Two seconds of looper time are run first so delayed loading work gets its turn before
        // the item count is polled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestSupport.idleUntil(() -> canGet.getAdapter().getItemCount() == 3);
        // The first item's id is kept to prove that the same coupon later shows in my coupons.
        String claimed = canGet.getItem(0).id;

        // measure(0, 0) uses UNSPECIFIED specs, and the 480x2000 layout makes the RecyclerView
        // bind row 0, so findViewHolderForAdapterPosition returns a holder rather than null.
        canGet.getRecyclerView().measure(0, 0);
        canGet.getRecyclerView().layout(0, 0, 480, 2000);
        canGet.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.get_txt).performClick();
        // The count going from 3 to 2 shows the claimed coupon has left the claimable list.
        TestSupport.idleUntil(() -> canGet.getAdapter().getItemCount() == 2);
        assertEquals("领取成功，请在我的优惠券中查看", AppToast.text());

        MyCouponFragment mine = fragment(activity, MyCouponFragment.class);
        // onRefresh asks for my coupons again so that the claim made above is included.
        mine.onRefresh();
        TestSupport.idleUntil(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(claimed, mine.getItem(0).id);
        mine.getRecyclerView().measure(0, 0);
        mine.getRecyclerView().layout(0, 0, 480, 2000);
        // The same measure and layout are needed here before the first row's holder can be found.
        mine.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.use_txt).performClick();
        // Only the fact that the latest dialog is showing is checked, not its QR content.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The detail screen asks for the coupon by id (804); an unknown id is refused. */
    @Test
    public void detailOfUnknownCouponRefused() {
        TestSupport.backend();
        Robolectric.buildActivity(CouponDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class)
                .putExtra("coupon_id", "nope")).setup();
        TestSupport.idleUntil(() -> "优惠券不存在".equals(AppToast.text()));
    }
}
