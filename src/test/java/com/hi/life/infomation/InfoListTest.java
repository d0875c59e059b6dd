/*
 * Checks the news-list screens against the in-process test backend: a sub-class screen that turns
 * child classes into pager tabs, the discover tab of HomeActivity, and a single-class list that
 * opens the detail screen. Before each test the backend is prepared and reset, so the tab and item
 * counts asserted come from its seed data. Lists load asynchronously, so every test waits with
 * TestSupport.idleUntil before reading an adapter.
 */
package com.hi.life.infomation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.hi.life.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.information.InfoListFragment;
import backend.Backend;

/** Job 22: news lists by class and sub-class. */
@RunWith(RobolectricTestRunner.class)
public class InfoListTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Reset runs after backend() so each test starts from the same seed regardless of what
        // earlier tests changed.
        Backend.reset();
    }

    @Test
    public void subClassesBecomeTabsEachListingItsNews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubClassifyInfoListActivity.class)
                .putExtra("parentId", "i1").putExtra("title", "养生");
        SubClassifyInfoListActivity activity = Robolectric.buildActivity(SubClassifyInfoListActivity.class, intent).setup().get();
        // The pager adapter stays null until the sub-classes of parent i1 arrive, so reading it
        // earlier would fail.
        TestSupport.idleUntil(() -> activity.pagerAdapter != null);
        assertEquals(2, activity.pagerAdapter.getCount());
        assertEquals("食疗", activity.pagerAdapter.getPageTitle(0));
        InfoListFragment first = (InfoListFragment) activity.pagerAdapter.getItem(0);
        // The tab's fragment loads its own news list, so the test waits for exactly two items
        // before reading the first.
        TestSupport.idleUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 2);
        assertEquals("n1", first.getItem(0).id);
    }

    @Test
    public void discoverTabShowsNewsClassesAsTabs() {
        com.hi.life.home.HomeActivity home = Robolectric.buildActivity(com.hi.life.home.HomeActivity.class).setup().get();
        // Switches tabs through HomeActivity's static helper rather than clicking the radio
        // button.
        com.hi.life.home.HomeActivity.selectTab(home, com.hi.life.R.id.discover_rb);
        app.information.InfoClassifyFragment classes = home.discoverFragment.infoClassifyFragment;
        // Waits for all three classes to become tabs; page 1 is then checked by its title.
        TestSupport.idleUntil(() -> classes.pagerAdapter != null && classes.pagerAdapter.getCount() == 3);
        assertEquals("健康", classes.pagerAdapter.getPageTitle(1));
        InfoListFragment first = (InfoListFragment) classes.pagerAdapter.getItem(0);
        TestSupport.idleUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 4);
        // The first discover tab belongs to class i1, the same parent whose sub-classes the first
        // test lists.
        assertEquals("i1", first.classId);
    }

    @Test
    public void classListShowsOnlyItsNewsAndOpensDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoListActivity.class)
                .putExtra("classify_id", "i3").putExtra("title", "生活");
        InfoListActivity activity = Robolectric.buildActivity(InfoListActivity.class, intent).setup().get();
        // The list fragment is the first one held by the activity's support fragment manager.
        InfoListFragment list = (InfoListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Clicks position 1, so the detail intent must carry that item's id, not the first item's.
        list.onItemClick(1);
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(list.getItem(1).id, next.getStringExtra("information_id"));
    }
}
