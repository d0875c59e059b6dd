/*
 * Tests the main tab of the home screen against the test backend. The first test waits until menu,
 * news classes, hot ads, news and weather have all arrived, then filters the news by class and
 * calls onList directly to check paging. The second test checks that the message, water mall and
 * water delivery tiles lead to login until a user is signed in.
 */
package app.tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.home.SearchActivity;
import com.hi.life.home.view.MainView;
import com.hi.life.message.MessageActivity;
import com.hi.life.model.bean.Information;
import com.hi.life.model.bean.PageData;
import com.hi.life.order.DeliverOrderActivity;
import com.hi.life.sku.SkuActivity;
import com.hi.life.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Each call starts the backend and builds a fresh HomeActivity.
     */
    private HomeActivity home() {
        TestSupport.backend();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void assertOpens(HomeActivity home, View view, Class<?> screen) {
        TestSupport.click(view);
        // Compares against the next activity started after the click.
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuNewsHotAdsAndWeatherComeFromTheBackend() {
        MainView view = home().mainFragment.presenter.getView();
        // 5 menu ads (type 1) in pages of four, 2 fixed news tabs + the last class, 2 hot ads (type 5)
        TestSupport.idleUntil(() -> view.menuAdapter.getCount() == 2 && view.classifyAdapter.getItemCount() == 3
                && view.recommendAdapter.getItemCount() == 2 && view.informationList.size() == 8
                && view.weatherTxt.getText().length() > 0);
        assertEquals("生活", view.classifyAdapter.getItem(2).classifyName);
        assertEquals("北京市", view.locTxt.getText().toString());
        assertEquals("晴", view.weatherTxt.getText().toString());

        // Clicking the third news class reloads the list with that class's news only.
        view.infor_cate_recycler_view.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.idleUntil(() -> view.informationList.size() == 2);
        for (Information information : view.informationList) {
            assertEquals("i3", information.classifyId);
        }

        // an answer with neither paging nor list, then a first page: the page shows
        Information kept = view.informationList.get(0);
        // Request code 501 with neither list nor paging, as in an empty answer from the client.
        view.onList(501, null, null);
        PageData first = new PageData();
        first.currentPage = 1;
        first.totalPage = 1;
        view.onList(501, Collections.singletonList(kept), first);
        // The size drops from 2 to 1, so the first page replaces what was shown instead of adding
        // to it.
        assertEquals(1, view.informationList.size());
    }

    @Test
    public void iconsAndTilesAskForLoginUntilSignedIn() {
        HomeActivity home = home();
        MainView view = home.mainFragment.presenter.getView();
        // Search opens without login; the other three tiles need a user.
        assertOpens(home, view.search_img, SearchActivity.class);
        assertOpens(home, view.msgImg, LoginActivity.class);
        assertOpens(home, view.water_mall_layout, LoginActivity.class);
        assertOpens(home, view.deliver_water_layout, LoginActivity.class);

        TestSupport.login("13800000001");
        // A new activity is built after login so the main view starts signed in.
        home = home();
        MainView signedIn = home.mainFragment.presenter.getView();
        // Waits for the signed-in user to load before checking the label and tiles.
        TestSupport.idleUntil(() -> signedIn.user != null);
        assertEquals(home.getString(R.string.one_key_deliver_water), signedIn.deliver_water_txt.getText().toString());
        assertOpens(home, signedIn.msgImg, MessageActivity.class);
        assertOpens(home, signedIn.water_mall_layout, SkuActivity.class);
        assertOpens(home, signedIn.deliver_water_layout, DeliverOrderActivity.class);
    }
}
