/*
 * Runs WelcomeActivity under Robolectric through its launch flow: the privacy dialog on the first
 * launch, the runtime permission request, and the hand-off to HomeActivity. Each test builds the
 * activity with start(), advances the main looper so delayed posts run, then acts on the latest
 * dialog or calls onRequestPermissionsResult directly. The first-launch flag lives in SpUtils and
 * persists within a test, so a second start() in the same test sees the value the first
 * confirmation wrote. Storage denial is covered twice: staying on the welcome screen, and
 * recovering through the app's settings screen.
 */
package com.hi.life.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.hi.life.App;
import com.hi.life.R;
import com.hi.life.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.util2.SpUtils;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so it is already showing when
     * the test starts advancing the looper.
     */
    private WelcomeActivity start() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        return controller.get();
    }

    private void grantAll(WelcomeActivity activity) {
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so this array reports every
        // permission as granted.
        int[] results = new int[WelcomeActivity.PERMISSIONS.length];
        // Grants the permissions in the shadow application as well, so any later
        // checkSelfPermission call agrees with the result passed below.
        shadowOf(activity.getApplication()).grantPermissions(WelcomeActivity.PERMISSIONS);
        // Request code 0 is passed; these tests do not check which code the activity used when
        // asking.
        activity.onRequestPermissionsResult(0, WelcomeActivity.PERMISSIONS, results);
    }

    @Test
    public void firstLaunchConfirmsPolicyThenOpensHome() {
        WelcomeActivity activity = start();
        // Advances two seconds of main-looper time so work the activity posts with a delay, such
        // as showing the privacy dialog, has run.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", dialog);
        assertTrue(dialog.isShowing());

        // Confirming must do three things, checked in turn below: dismiss the dialog, write the
        // first-launch flag, and ask for the permissions.
        dialog.findViewById(R.id.confirm_txt).performClick();
        assertFalse(dialog.isShowing());
        // The default passed here is true, so reading false proves the activity actually stored
        // the flag.
        assertFalse(SpUtils.getBoolean("first_launch", activity, true));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Only the number of requested permissions is compared, not their names or order.
        assertEquals(WelcomeActivity.PERMISSIONS.length, asked.length);

        grantAll(activity);
        // Gives the activity a second of looper time to start HomeActivity after the grant.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen must finish itself so it does not stay on the back stack behind home.
        assertTrue(activity.isFinishing());

        // App.onCreate: the regions from raw/area and the font from assets
        App app = (App) activity.getApplication();
        // The district list may fill after the activity has moved on, so the test waits for it
        // instead of checking at once.
        TestSupport.idleUntil(() -> app.districts != null && !app.districts.isEmpty());
        assertNotNull(app.font);
    }

    @Test
    public void laterLaunchSkipsPolicyAndDeniedStorageKeepsUserHere() {
        WelcomeActivity first = start();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_txt).performClick();

        // Clears the remembered dialog so the null check below only sees dialogs shown by the
        // second activity.
        ShadowDialog.reset();
        WelcomeActivity again = start();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull("no policy dialog on a later launch", ShadowDialog.getLatestDialog());

        int[] results = new int[WelcomeActivity.PERMISSIONS.length];
        // Index 1 is set to denied while every other entry stays 0, meaning granted.
        results[1] = PackageManager.PERMISSION_DENIED; // WRITE_EXTERNAL_STORAGE
        // Confirms that index 1 really is storage, so reordering PERMISSIONS makes this test fail
        // clearly rather than test the wrong permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, WelcomeActivity.PERMISSIONS[1]);
        again.onRequestPermissionsResult(0, WelcomeActivity.PERMISSIONS, results);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull("permission dialog", ShadowDialog.getLatestDialog());
        // Drains every started intent; an intent without a component counts as not HomeActivity.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertFalse(HomeActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }

    /** Storage denied, Setup opens this app's settings; granted there, coming back goes on to HomeActivity. */
    @Test
    public void grantedInSettingsGoesOnToHome() {
        WelcomeActivity activity = start();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_txt).performClick();
        int[] results = new int[WelcomeActivity.PERMISSIONS.length];
        results[1] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(0, WelcomeActivity.PERMISSIONS, results);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);

        // Drops intents started so far so the next started-for-result entry is the one the dialog
        // button produces.
        shadowOf(activity).clearNextStartedActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the button click posted before the started activity is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        shadowOf(activity).clearNextStartedActivities();
        // Permissions are granted before the result comes back, so the activity's re-check on
        // return finds them granted.
        shadowOf(activity.getApplication()).grantPermissions(WelcomeActivity.PERMISSIONS);
        // The settings screen returns RESULT_CANCELED, so moving on to home depends on re-checking
        // permissions, not on the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
