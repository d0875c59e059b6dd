/*
 * Tests HomeActivity: tab switching, pressing back twice to exit, the update offer and its state
 * after recreation. setUp starts the backend replacement before each test, and home() builds the
 * activity through its full setup. The tab checks compare which of the four fragment fields is
 * added and not hidden after each radio click.
 */
package com.hi.life.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hi.life.R;
import com.hi.life.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util2.PackageUtils;
import app.util3.ToastUtil;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void eachTabShowsItsFragmentAlone() {
        HomeActivity home = home();
        Fragment[] all = {home.mainFragment, home.discoverFragment, home.recipeFragment, home.myFragment};
        int[] tabs = {R.id.main_rb, R.id.discover_rb, R.id.recipe_menu, R.id.personal_rb};
        // Visiting 0, 1, 2, 3 and then 0 again checks that returning to an earlier tab also hides
        // the rest. Exactly one fragment must be added and not hidden after each click.
        for (int i : new int[]{0, 1, 2, 3, 0}) {
            home.findViewById(tabs[i]).performClick();
            for (Fragment fragment : all) {
                assertEquals(fragment == all[i], fragment.isAdded() && !fragment.isHidden());
            }
        }
    }

    @Test
    public void secondBackWithinTwoSecondsCloses() {
        HomeActivity home = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed: the activity stays open and shows the exit toast built
        // from app_name.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(home.isFinishing());
        // ToastUtil.toast holds the app's own toast view, so the text is read from its toast_text
        // view.
        assertEquals(home.getString(R.string.exit_app_str, home.getString(R.string.app_name)),
                ((TextView) ToastUtil.toast.getView().findViewById(R.id.toast_text)).getText().toString());
        // The second press follows at once, well inside two seconds, so the activity finishes.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    /** The server's 1.10 is newer than the installed 1.9: the update is offered. */
    @Test
    public void newerReleaseIsOffered() {
        // The installed name is read before the override so that finally can hand it back to the
        // backend.
        String current = PackageUtils.getVersionName(RuntimeEnvironment.getApplication());
        // Offering 1.10 over 1.9 needs a part-by-part comparison, where 10 > 9. Compared as text,
        // 1.10 sorts below 1.9.
        PackageUtils.versionName = "1.9";
        Backend.setVersion("1.10");
        try {
            home();
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.setVersion(current);
            // Setting versionName back to null lets later tests read the installed name again.
            PackageUtils.versionName = null;
        }
    }

    /** Recreated by the system, home shows the restored tab alone, and the other tabs still open. */
    @Test
    public void recreatedHomeKeepsItsTabs() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.discover_rb).performClick();
        // recreate destroys and rebuilds the activity from saved state. controller.get() then
        // returns the new instance, whose fragment fields must refer to the restored fragments.
        controller.recreate();
        HomeActivity home = controller.get();
        assertTrue(home.discoverFragment.isAdded() && !home.discoverFragment.isHidden());
        home.findViewById(R.id.main_rb).performClick();
        assertTrue(home.mainFragment.isAdded() && !home.mainFragment.isHidden());
        // Switching to main must also hide the restored discover fragment.
        assertTrue(home.discoverFragment.isHidden());
    }
}
