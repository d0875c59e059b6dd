/*
 * Checks the discover tab of the home screen: its news classes arrive as three tabs, and its pager
 * gains a second page, the mall, once a user logs in and the tab is shown again.
 */
package app.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sku.fragment.MallFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsFragmentTest {

    @Test
    public void newsClassesAndTheMallOnceSignedIn() {
        TestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.discover_rb).performClick();
        HomeTabsFragment discover = home.discoverFragment;
        // The class fragment and its tab layout may not exist right after the click, hence the
        // null checks.
        TestSupport.idleUntil(() -> discover.infoClassifyFragment != null && discover.infoClassifyFragment.getTabLayout() != null
                && discover.infoClassifyFragment.getTabLayout().getTabCount() == 3);
        assertEquals("养生", discover.infoClassifyFragment.getTabLayout().getTabAt(0).getText().toString());
        // Without login the pager holds only the news page.
        assertEquals(1, discover.pagerAdapter.getCount());

        TestSupport.login("13800000001");
        // After logging in, the test switches to the main tab and back before it expects the mall
        // page.
        home.findViewById(R.id.main_rb).performClick();
        home.findViewById(R.id.discover_rb).performClick();
        assertEquals(2, discover.pagerAdapter.getCount());
        assertTrue(discover.pagerAdapter.getItem(1) instanceof MallFragment);
    }
}
