/*
 * Tests the recipe screens against a reset backend. RecipeActivity hosts a class fragment whose
 * pager gives one recipe list per class. RecipeListActivity hosts a single list for the classify
 * id it is handed. Collect taps go straight to the adapter's item-child listener: when signed in
 * they toggle the row's collection flag, and as a guest they open the login screen and leave the
 * flag unchanged.
 */
package com.hi.life.recipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.recipe.ui.RecipeClassifyFragment;
import app.recipe.ui.RecipeListFragment;
import backend.Backend;

/** Job 24: recipe classes as tabs, each listing its recipes (sub-classes included), collect from the list. */
@RunWith(RobolectricTestRunner.class)
public class RecipeActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // No one is signed in here; the tests that need a user log in themselves, so
        // guestCollectGoesToLogin runs signed out.
        Backend.reset();
    }

    private RecipeListFragment firstList() {
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        // The class fragment is taken to be the first fragment in the activity's manager.
        RecipeClassifyFragment classes = (RecipeClassifyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // pagerAdapter is only set once the classes have loaded, so its page count cannot be read
        // before this wait.
        TestSupport.idleUntil(() -> classes.pagerAdapter != null);
        assertEquals(3, classes.pagerAdapter.getCount());
        assertEquals("三餐", classes.pagerAdapter.getPageTitle(0));
        RecipeListFragment list = (RecipeListFragment) classes.pagerAdapter.getItem(0);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        return list;
    }

    @Test
    public void classTabsListRecipesAndCollectToggles() {
        TestSupport.login("13800000001");
        RecipeListFragment list = firstList();
        // The listener is called with a position and a view id, so no laid-out row is needed; two
        // calls in a row must turn the flag to 1 and then back to 0.
        list.getAdapter().itemListener.onItemChildClick(0, R.id.collect_btn);
        TestSupport.idleUntil(() -> list.getItem(0).collectionFlag == 1);
        list.getAdapter().itemListener.onItemChildClick(0, R.id.collect_btn);
        TestSupport.idleUntil(() -> list.getItem(0).collectionFlag == 0);
    }

    @Test
    public void guestCollectGoesToLogin() {
        RecipeListFragment list = firstList();
        list.getAdapter().itemListener.onItemChildClick(0, R.id.collect_btn);
        Intent next = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag stays 0: a guest's tap starts login and does not send a collect request.
        assertEquals(0, list.getItem(0).collectionFlag);
    }

    @Test
    public void listActivityShowsOneClass() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeListActivity.class)
                .putExtra("classify_id", "r3").putExtra("title", "汤羹");
        RecipeListActivity activity = Robolectric.buildActivity(RecipeListActivity.class, intent).setup().get();
        RecipeListFragment list = (RecipeListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The list for class r3 shows two recipes.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // onItemClick at position 1 must hand that row's id to the detail screen as recipe_id.
        list.onItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(list.getItem(1).id, next.getStringExtra("recipe_id"));
    }
}
