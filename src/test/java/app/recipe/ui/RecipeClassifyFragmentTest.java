/*
 * Checks the recipe tab of the home screen against the test backend: three recipe classes arrive
 * as tabs, and the list page of the first class loads items.
 */
package app.recipe.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipeClassifyFragmentTest {

    @Test
    public void recipeClassesAndTheFirstClassList() {
        TestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The recipe fragment is read only after its menu button has been clicked.
        home.findViewById(R.id.recipe_menu).performClick();
        RecipeClassifyFragment cooking = home.recipeFragment;
        // idleUntil keeps running the app until the condition holds, giving the backend answer
        // time to arrive.
        TestSupport.idleUntil(() -> cooking.getTabLayout().getTabCount() == 3);
        assertEquals("三餐", cooking.getTabLayout().getTabAt(0).getText().toString());
        assertEquals("汤羹", cooking.getTabLayout().getTabAt(2).getText().toString());

        Fragment first = cooking.pagerAdapter.getItem(0);
        // Waits for the first class's page to be attached and its list to hold at least one item.
        TestSupport.idleUntil(() -> first.isAdded() && ((RecipeListFragment) first).getAdapter().getItemCount() > 0);
    }
}
