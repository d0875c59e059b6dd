/*
 * Tests the mall page inside the discover tab of the home screen. openMall switches to the
 * discover tab, selects its second tab and waits for the mall presenter. The first test waits for
 * banners, brands and goods to load, then clicks each kind and checks the started screen and its
 * extras. The second test checks that the mall page appears only after a user has logged in.
 */
package app.sku.fragment;

import static com.hi.life.sku.GoodsTestSupport.click;
import static com.hi.life.sku.GoodsTestSupport.next;
import static com.hi.life.sku.GoodsTestSupport.row;
import static com.hi.life.sku.GoodsTestSupport.screen;
import static com.hi.life.sku.GoodsTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.UrlActivity;
import com.hi.life.home.HomeActivity;
import com.hi.life.sku.InviteInfoActivity;
import com.hi.life.sku.SkuDetailActivity;
import com.hi.life.sku.SkuListActivity;
import com.hi.life.sku.view.MallView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.tab.HomeTabsFragment;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    private static MallView openMall(HomeActivity home) {
        // Checking the radio button shows the discover fragment, which is then found by its tag.
        home.tab_rg.check(R.id.discover_rb);
        HomeTabsFragment discover = (HomeTabsFragment) home.getSupportFragmentManager().findFragmentByTag("fragmentDiscover");
        discover.getTabLayout().getTabAt(1).select();
        // The presenter exists only once the mall page has been created.
        until(() -> discover.mallFragment.presenter != null);
        return discover.mallFragment.presenter.view;
    }

    private static void clickBanner(MallView mall, int position) {
        // Builds the banner page for a position in a fresh container and clicks its first child.
        FrameLayout page = (FrameLayout) mall.adAdapter.getView(new FrameLayout(mall.getContext()), position);
        ((ViewGroup) page).getChildAt(0).performClick();
    }

    @Test
    public void mallShowsBannerBrandsGoodsAndLeadsOn() {
        TestSupport.login("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MallView mall = openMall(home);
        until(() -> mall.adAdapter.getCount() == 2 && mall.brandAdapter.getItemCount() == 3
                && mall.skuAdapter.getItemCount() == 7);

        row(mall.brand_rv, 1).performClick();
        Intent brand = next(home);
        assertEquals(SkuListActivity.class.getName(), screen(brand));
        // Brand row 1 must carry brand d2 and pass its title along as an extra.
        assertEquals("d2", brand.getStringExtra("brand_id"));
        assertEquals("山溪", brand.getStringExtra("title"));

        row(mall.sku_rv, 0).performClick();
        Intent detail = next(home);
        assertEquals(SkuDetailActivity.class.getName(), screen(detail));
        // Extras are compared with the adapter's own first item, so the check does not depend on
        // the order of goods.
        assertEquals(mall.skuAdapter.getItem(0).getId(), detail.getStringExtra("sku_id"));
        assertEquals(mall.skuAdapter.getItem(0).productId, detail.getStringExtra("product_id"));

        clickBanner(mall, 0);
        // Banner 0 opens the invite screen; banner 1 opens the web page screen with its own adUrl.
        assertEquals(InviteInfoActivity.class.getName(), screen(next(home)));
        clickBanner(mall, 1);
        Intent page = next(home);
        assertEquals(UrlActivity.class.getName(), screen(page));
        assertEquals(mall.adAdapter.getItem(1).adUrl, page.getStringExtra("url"));

        click(mall.search_layout);
        assertEquals(SkuListActivity.class.getName(), screen(next(home)));
    }

    @Test
    public void mallPageIsThereOnlyWhileLoggedIn() {
        // Backend only, with no user logged in.
        TestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.tab_rg.check(R.id.discover_rb);
        HomeTabsFragment discover = (HomeTabsFragment) home.getSupportFragmentManager().findFragmentByTag("fragmentDiscover");
        // Not logged in: the discover pager holds a single page.
        assertEquals(1, discover.viewPager.getAdapter().getCount());

        TestSupport.login("13800000001");
        // After logging in, the test switches to the main tab and back before it expects the
        // second page.
        home.tab_rg.check(R.id.main_rb);
        home.tab_rg.check(R.id.discover_rb);
        assertEquals(2, discover.viewPager.getAdapter().getCount());
    }
}
