/*
 * Checks the goods page of the collection screen: a good collected through the API shows as one
 * row, opening it starts the detail screen for a result, and a result saying it is no longer
 * collected removes the row. The second test calls onList directly to check that a first page
 * still shows after an answer with no page data.
 */
package app.sku.fragment;

import static com.hi.life.sku.GoodsTestSupport.row;
import static com.hi.life.sku.GoodsTestSupport.screen;
import static com.hi.life.sku.GoodsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Sku;
import com.hi.life.sku.GoodsTestSupport;
import com.hi.life.sku.SkuDetailActivity;
import com.hi.life.user.MyCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.api.CommonApi;
import app.net.DefaultDataCallback;

@RunWith(RobolectricTestRunner.class)
public class CollectedSkuFragmentTest {

    @Test
    public void collectedGoodsOpenTheirDetailAndLeaveWhenUncollectedThere() {
        GoodsTestSupport.newUser("13900090004");
        // One-element array so the anonymous callback can set the flag from inside.
        final boolean[] done = new boolean[1];
        // Collects good s3 for the new user before the screen opens, so the list has something to
        // load.
        new CommonApi(RuntimeEnvironment.getApplication()).markRelation("s3", 4, new DefaultDataCallback<Object>() {
            @Override
            public void onData(int type, Object data, PageData page) {
                done[0] = true;
            }
        });
        until(() -> done[0]);

        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        CollectedSkuFragment goods = (CollectedSkuFragment) activity.pagerAdapter.getItem(0);
        // The adapter may not exist right after setup, hence the null check.
        until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1);

        row(goods.getRecyclerView(), 0).performClick();
        // Started for a result, so the detail screen can report back whether the good is still
        // collected.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SkuDetailActivity.class.getName(), screen(detail));
        assertEquals("s3", detail.getStringExtra("sku_id"));
        assertEquals("p2", detail.getStringExtra("product_id"));

        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("collectionFlag", 0));
        // Checked with no waiting, so the row must be gone as soon as the result is received.
        assertEquals(0, goods.getAdapter().getItemCount());
    }

    /** An answer without paging (the client's empty answer), then a first page: the page's goods show. */
    @Test
    public void firstPageAfterAnAnswerWithoutPagingShows() {
        GoodsTestSupport.newUser("13900090005");
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        CollectedSkuFragment goods = (CollectedSkuFragment) activity.pagerAdapter.getItem(0);
        // A new user has nothing collected, so the empty layout shows first.
        until(() -> goods.emptyLayout != null && goods.emptyLayout.getVisibility() == View.VISIBLE);

        goods.onList(goods.getRequestCode(), Collections.emptyList(), null);
        PageData first = new PageData();
        // Page 1 of 1: the fragment must treat it as a first page and show its one item.
        first.currentPage = 1;
        first.totalPage = 1;
        goods.onList(goods.getRequestCode(), Collections.singletonList(new Sku()), first);
        assertEquals(1, goods.getAdapter().getItemCount());
    }
}
