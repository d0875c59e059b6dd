/*
 * Tests SearchActivity against the reset backend. The home search icon starts it, and a typed
 * keyword narrows both its news list and its recipe list. settle waits until no OkHttp call is
 * running and idles the looper, so the lists' first loads are finished before a keyword is typed.
 * A keyword moves the view flipper to the results layout, and back returns to the type grid.
 */
package com.hi.life.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hi.life.R;
import com.hi.life.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util2.HttpUtils;
import backend.Backend;

/** Job 26: the home search icon opens the search; a keyword filters news and recipes. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        Backend.reset();
    }

    /** Lets the lists' first, unfiltered loads answer, so a later answer can't overwrite the search's. */
    private static void settle() {
        // Queued calls are not counted, only running ones. Once none is running, idling the main
        // looper applies the answers they posted.
        TestSupport.idleUntil(() -> HttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeSearchIconOpensSearchAndKeywordFiltersBothLists() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.search_img).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        settle();
        // Setting the text alone starts the search, with no button click; the flipper already
        // shows the results layout on the next line.
        search.searchEdt.setText("汤");
        assertEquals(search.search_layout, search.viewFlipper.getCurrentView());
        // With the reset seed, this keyword matches one news item and two recipes. The adapters
        // are checked for null because they may not be set until an answer arrives.
        TestSupport.idleUntil(() -> search.infoFragment.getAdapter() != null && search.infoFragment.getAdapter().getItemCount() == 1
                && search.recipeFragment.getAdapter() != null && search.recipeFragment.getAdapter().getItemCount() == 2);
        assertEquals("n5", search.infoFragment.getItem(0).id);
        assertEquals("m5", search.recipeFragment.getItem(0).id);

        // back from the results goes to the type grid first, not out of the screen
        search.onBackPressed();
        assertEquals(search.typeGrid, search.viewFlipper.getCurrentView());
    }

    @Test
    public void keywordWithNoMatchEmptiesTheLists() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle();
        // A keyword that nothing contains must leave both lists empty rather than keep their
        // unfiltered items.
        search.searchEdt.setText("不存在的词");
        TestSupport.idleUntil(() -> search.infoFragment.getAdapter() != null && search.infoFragment.getAdapter().getItemCount() == 0
                && search.recipeFragment.getAdapter() != null && search.recipeFragment.getAdapter().getItemCount() == 0);
    }
}
