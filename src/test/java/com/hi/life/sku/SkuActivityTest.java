/*
 * Exercises the goods class screen: a list of root classes, a grid of brands for the selected
 * class, and one SkuListFragment per class, held in the presenter's view. Each test resets the
 * backend and signs in the enterprise user. Tapping a class shows that class's fragment and
 * reloads the brand grid. Tapping a goods row, a brand or the search field starts another screen,
 * which is read back through next and screen.
 */
package com.hi.life.sku;

import static com.hi.life.sku.GoodsTestSupport.click;
import static com.hi.life.sku.GoodsTestSupport.next;
import static com.hi.life.sku.GoodsTestSupport.row;
import static com.hi.life.sku.GoodsTestSupport.screen;
import static com.hi.life.sku.GoodsTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.Dict;
import com.hi.life.model.bean.Sku;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import app.sku.fragment.SkuListFragment;
import com.hi.life.sku.view.SkuView;

@RunWith(RobolectricTestRunner.class)
public class SkuActivityTest {

    private static SkuView view(SkuActivity activity) {
        return activity.presenter.view;
    }

    @Test
    public void classesBrandsAndGoodsPerClassLoadAndLeadOn() {
        TestSupport.backend();
        Backend.reset();
        TestSupport.login("13800000001");
        SkuActivity activity = Robolectric.buildActivity(SkuActivity.class).setup().get();
        ListView classes = activity.findViewById(R.id.classify_listview);
        GridView brands = activity.findViewById(R.id.brand_gridview);
        // Both adapters must hold items before the first class and its brands can be checked.
        until(() -> classes.getAdapter().getCount() > 0 && brands.getAdapter().getCount() > 0);
        // root goods classes only; the first is selected, with its brands
        assertEquals("饮用水", ((Classify) classes.getAdapter().getItem(0)).classifyName);
        assertEquals(2, classes.getAdapter().getCount());
        assertEquals("d1", ((Dict) brands.getAdapter().getItem(0)).id);
        assertEquals(2, brands.getAdapter().getCount());

        SkuListFragment water = view(activity).fragments.get(0);
        until(() -> water.getAdapter().getItemCount() == 5);
        assertTrue(water.isVisible());

        // tapping the second class shows its own goods and brands
        classes.performItemClick(null, 1, 1);
        SkuListFragment tea = view(activity).fragments.get(1);
        // The wait covers three things: the second fragment being added, its two goods, and the
        // brand grid reloaded with d3 first.
        until(() -> tea.isAdded() && tea.getAdapter().getItemCount() == 2
                && "d3".equals(((Dict) brands.getAdapter().getItem(0)).id));
        assertTrue(tea.isVisible());
        assertFalse(water.isVisible());
        assertEquals(1, brands.getAdapter().getCount());

        // a goods row opens its detail with the goods id the detail screen reads
        Sku first = tea.getItem(0);
        // row lays the list out at 1080 by 4000 so the holder at position 0 exists before it is
        // clicked.
        row(tea.getRecyclerView(), 0).performClick();
        Intent detail = next(activity);
        assertEquals(SkuDetailActivity.class.getName(), screen(detail));
        assertEquals(first.getId(), detail.getStringExtra("sku_id"));
        assertEquals(first.productId, detail.getStringExtra("product_id"));

        // a brand opens the goods list of the selected class and that brand
        brands.performItemClick(null, 0, 0);
        Intent list = next(activity);
        assertEquals(SkuListActivity.class.getName(), screen(list));
        // The intent carries the class selected at that moment (c2) together with the tapped brand
        // (d3).
        assertEquals("c2", list.getStringExtra("classify_id"));
        assertEquals("d3", list.getStringExtra("brand_id"));

        // click re-enables ButterKnife's debouncing first, so the taps made earlier in this test
        // cannot swallow this one.
        click(activity.findViewById(R.id.search_txt));
        assertEquals(SkuListActivity.class.getName(), screen(next(activity)));
    }

    /** A classify id the list lacks selects the first class, with its goods and brands. */
    @Test
    public void unknownClassSelectsTheFirst() {
        TestSupport.backend();
        Backend.reset();
        TestSupport.login("13800000001");
        SkuActivity activity = Robolectric.buildActivity(SkuActivity.class,
                new Intent().putExtra("classify_id", "nope")).setup().get();
        GridView brands = activity.findViewById(R.id.brand_gridview);
        until(() -> brands.getAdapter().getCount() > 0);
        assertEquals("d1", ((Dict) brands.getAdapter().getItem(0)).id);
        assertTrue(view(activity).fragments.get(0).isVisible());
    }
}
