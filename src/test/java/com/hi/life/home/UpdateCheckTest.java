/*
 * Tests the update flow from the offer through DownloadService. The first test lowers the
 * installed version name so the backend's version is newer, accepts the offer and checks the
 * service intent. It then runs the service by hand, waits until it stops downloading, and checks
 * the install intent and the saved file. The second test starts the service with removed storage
 * and then without a URL, checking the toast each time. Both tests touch shared static state:
 * PackageUtils.versionName, the CacheDirs paths and the shadow environment's storage.
 */
package com.hi.life.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.hi.life.TestSupport;
import com.hi.life.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.common.data.CacheDirs;
import app.util2.PackageUtils;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** A newer version (10002) is offered; accepting downloads the served file through DownloadService and offers to install it. */
    @Test
    public void newerVersionDownloadedAndOffered() throws Exception {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package info is edited in place. Clearing PackageUtils.versionName makes the
        // app read 0.9 from it rather than a name kept from an earlier test.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        PackageUtils.versionName = null;
        try {
            // Mounted storage is required here; the second test shows that with storage removed
            // the service stops at a toast.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // CacheDirs keeps the storage path of the first test in this JVM; the installer's FileProvider reads the current one.
            ShadowEnvironment.setExternalStorageDirectory(new File(CacheDirs.rootDir).getParentFile().getParentFile().toPath());
            // Building home runs the version check, and the offer is awaited as the latest
            // AlertDialog.
            Robolectric.buildActivity(HomeActivity.class).setup();
            TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the work the accept button posts, so the service start is recorded.
            ShadowLooper.idleMainLooper();

            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
            assertEquals("update.apk", start.getStringExtra("name"));
            // Robolectric records started services but does not run them, so the service is built
            // from that intent. startCommand(0, 1) passes flags 0 and start id 1.
            DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
            // isDownloading is polled while the file arrives from the backend replacement.
            TestSupport.idleUntil(() -> !service.isDownloading);
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file is saved in CacheDirs.fileDir under the name the intent carried, and its
            // bytes must equal the served content.
            File saved = new File(CacheDirs.fileDir, "update.apk");
            assertEquals("stand-in update package", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        } finally {
            PackageUtils.versionName = null; // the app keeps the name it read; later tests read the real one
        }
    }

    /** Without mounted storage, or without a URL, nothing is downloaded. */
    @Test
    public void noStorageOrNoUrlDownloadsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // With storage removed, the service refuses before any download and shows the
        // sd_card_unavaliable text.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // backend() returns the base address, and the file path is appended to it for the url
        // extra.
        Intent start = new Intent(app, DownloadService.class).putExtra("url", TestSupport.backend() + "files/update.apk")
                .putExtra("name", "update.apk").putExtra("title", "t");
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        assertEquals(app.getString(com.hi.life.R.string.sd_card_unavaliable), ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The same instance gets start id 2 and an intent with no url extra. The download_failed
        // toast is formatted with the title, t.
        service.onStartCommand(new Intent(app, DownloadService.class).putExtra("title", "t"), 0, 2);
        assertEquals(app.getString(com.hi.life.R.string.download_failed, "t"), ShadowToast.getTextOfLatestToast());
        // isDownloading stays false after both refusals.
        assertEquals(false, service.isDownloading);
    }
}
