/*
 * Tests the home menu's consultation item in two states of the package manager. tapTcm waits for
 * the menu adapter, builds its first page and lays it out so its rows have view holders. It then
 * clicks the item by its name and accepts the confirm dialog. Without the app installed, the tap
 * ends in a VIEW intent for a download address. After Robolectric's package manager is told of the
 * package and its launcher activity, the same tap starts that activity instead.
 */
package com.hi.life.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.TestSupport;
import com.hi.life.home.view.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.tab.adapter.AdBinderAdapter;

@RunWith(RobolectricTestRunner.class)
public class TcmConsultationTest {

    private static void tapTcm(HomeActivity home) {
        MainView main = home.mainFragment.presenter.getView();
        TestSupport.idleUntil(() -> main.menuAdapter.getCount() > 0);
        // The first page is built by hand into a throwaway parent, and only page 0 is searched for
        // the item.
        RecyclerView page = (RecyclerView) main.menuAdapter.getView(new FrameLayout(home), 0);
        // Exact 480x800 specs followed by layout make the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns a holder for a matching position.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        AdBinderAdapter adapter = (AdBinderAdapter) page.getAdapter();
        // Each item whose ad name matches is clicked. The position comes from the adapter, so the
        // lookup does not depend on the menu's order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("中医问诊".equals(adapter.getItem(i).adName)) {
                page.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // The positive button confirms the prompt the tap brings up, and idling then runs the
        // activity start it leads to.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Without the consultation app the menu item leads to its download page; with it, to the app itself. */
    @Test
    public void menuItemOpensDownloadPageOrApp() {
        TestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapTcm(home);
        // getNextStartedActivity removes this intent from the queue, so the second tap's intent is
        // read fresh below.
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://xfapp.xunfangnet.cn/sdkVersion/download.json", download.getDataString());

        // The package is installed, and a MAIN/LAUNCHER intent for it is made to resolve to its
        // main activity. That component is the one the second tap is expected to start.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.search.net.main";
        shadowOf(home.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.search.net.main";
        launcher.activityInfo.name = "com.search.net.main.MainActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.search.net.main"), launcher);
        tapTcm(home);
        Intent app = shadowOf(home).getNextStartedActivity();
        assertEquals(new ComponentName("com.search.net.main", "com.search.net.main.MainActivity"), app.getComponent());
    }
}
