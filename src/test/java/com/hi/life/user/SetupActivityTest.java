/*
 * Covers the settings screen against the in-memory backend: logout, an expired login, branch
 * switching, cache clearing, the version check and the rows that need a login. Tests that need a
 * user register a fresh phone through Registration, which also logs it in. Dialogs are answered
 * through ShadowAlertDialog, and outcomes are read from UserSession, from the backend or from the
 * next started activity.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.util2.PackageUtils;
import app.util2.SpUtils;
import app.util3.UserSession;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    private SetupActivity start() {
        // Runs before the activity is built; newerVersionOffersDownloadAndSameVersionSaysLatest
        // also uses its return value as the backend's base URL.
        TestSupport.backend();
        return Robolectric.buildActivity(SetupActivity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both buttons visible means a two-button confirmation. Idling after the positive tap lets the
     * click's work run before the caller asserts.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutClearsSessionAndAliasAndOpensLogin() {
        String phone = LoginActivityTest.freshPhone();
        Registration.registerAndLogin(phone, null);
        SetupActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_btn).getVisibility());
        Ui.click(activity, R.id.logout_btn);
        confirm();
        assertFalse(UserSession.isLoggedIn());
        // After logout the token reads as an empty string, not null.
        assertEquals("", UserSession.getToken());
        assertNull(LoginActivityTest.lastAlias());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staleTokenLogsOutAndOpensLogin() {
        String phone = LoginActivityTest.freshPhone();
        Registration.registerAndLogin(phone, null);
        // The backend knows only tokens it handed out, so "stale" makes any call that needs a
        // login fail with code 10001; as the token is not null, the message is the expired-login
        // one checked below.
        SpUtils.put("token", "stale", RuntimeEnvironment.getApplication());
        // Opening this screen makes a request that needs the login, which is what trips the
        // expired token.
        Robolectric.buildActivity(UserInfoActivity.class).setup();
        TestSupport.idleUntil(() -> !UserSession.isLoggedIn());
        assertTrue("登录已失效，请重新登录".equals(Ui.toast()));
        Intent next;
        // Started activities are drained from the application's queue until LoginActivity turns
        // up, since others may have been started first; a null next means it never did.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        assertTrue("login opened", next != null);
    }

    @Test
    public void switchingBranchSavesItOnServerAndSession() {
        String phone = LoginActivityTest.freshPhone();
        Registration.registerAndLogin(phone, null);
        SetupActivity activity = start();
        // Registration's default branch is b1, whose code the row shows.
        assertEquals("CD001", text(activity, R.id.branch_txt));
        Ui.click(activity, R.id.branch_layout);
        TestSupport.idleUntil(() -> activity.branchPicker != null);
        // Position 1 picks the second listed branch, which the seed data makes b2 (CX002).
        activity.branchPicker.listView.performItemClick(null, 1, 1);
        // The backend's editUser (107) copies the new branch's id, code and name onto the user;
        // the session is updated after the answer arrives.
        TestSupport.idleUntil(() -> "b2".equals(UserSession.getBranchId()));
        assertEquals("CX002", text(activity, R.id.branch_txt));
        assertEquals("城西网点", UserSession.getUser().branchName);
        // A fresh login shows the server kept the branch, not only the local session.
        assertEquals("b2", TestSupport.login(phone).branchId);
    }

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 2048 bytes, so the size is shown in KB; after clearing, "0B" and no file.
            out.write(new byte[2048]);
        }
        SetupActivity activity = start();
        assertTrue(text(activity, R.id.cache_txt).endsWith("KB"));
        Ui.click(activity, R.id.clear_cache_layout);
        confirm();
        assertEquals("0B", text(activity, R.id.cache_txt));
        assertFalse(junk.exists());
    }

    @Test
    public void newerVersionOffersDownloadAndSameVersionSaysLatest() {
        SetupActivity activity = start();
        String current = PackageUtils.getVersionName(activity);
        // "1.9" against "1.10" is chosen so that a plain string comparison would call the server's
        // release older; the test expects the update dialog, so the parts are compared as numbers.
        PackageUtils.versionName = "1.9";
        Backend.setVersion("1.10");
        try {
            Ui.click(activity, R.id.version_layout);
            TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            confirm();
            Intent download = shadowOf(activity).getNextStartedService();
            assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
            // The backend serves files/update.apk with placeholder bytes when nothing was uploaded
            // under that name.
            assertEquals(TestSupport.backend() + "files/update.apk", download.getStringExtra("url"));
        } finally {
            // Puts the server back on the app's own version and drops the override, so the second
            // half sees equal versions and only the toast.
            Backend.setVersion(current);
            PackageUtils.versionName = null;
        }
        // Clears the earlier dialog so assertNull below cannot see it.
        ShadowAlertDialog.reset();
        Ui.click(activity, R.id.version_layout);
        TestSupport.idleUntil(() -> "当前已是最新版本".equals(Ui.toast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rowsOpenTheirScreensAndGatedOnesAskForLogin() {
        SetupActivity activity = start();
        // Logged out: the logout button is hidden, the address row opens login, help opens without
        // a login but its feedback row asks for one.
        assertEquals(View.GONE, activity.findViewById(R.id.logout_btn).getVisibility());
        Ui.click(activity, R.id.address_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Ui.click(activity, R.id.help_feedback_layout);
        assertEquals(HelpFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        Ui.click(help, R.id.feedback_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        // The same activity is reused after logging in, so the login check is made when a row is
        // tapped, not when the screen was built.
        TestSupport.login("13800000001");
        Ui.click(activity, R.id.address_layout);
        assertEquals(AddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
