/*
 * Drives a first launch of the app under Robolectric and writes a PNG of each screen it passes.
 * main runs the test class through JUnitCore so it can be started as a program. The start test
 * resolves the manifest's launcher intent, confirms the privacy dialog and grants every requested
 * permission. It then follows the started intent to HomeActivity and visits its four tabs. wait
 * lets both the looper and real time run so network answers arrive, and save lays out and draws
 * the window plus any dialog showing over it.
 */
package com.hi.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import com.hi.life.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README, "Start"): runs the app under Robolectric as Android would on a first
 * launch, against the backend replacement, and saves a picture of each screen it passes to
 * target/screens/. Its name does not end in Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "Started; screens in target/screens/" : "Start failed");
        // The exit code follows the result, 0 on success and 1 on failure, so a calling script can
        // tell the two apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        // backend() returns what Backend.start() gives back, and it is printed so the run log
        // shows where the app is pointed.
        System.out.println("Backend replacement at " + TestSupport.backend());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is read from the package manager as Android would, so whichever
        // activity the manifest marks as launcher is the one started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher activity in the manifest", launch);
        Activity welcome = launch(launch);
        wait(2500);
        save(welcome, "1-welcome-privacy");

        // The privacy dialog is the latest one the welcome screen showed. Confirming it leads the
        // activity to request permissions, which the next line reads back.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.confirm_txt).performClick();
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // A fresh int array holds only zeros, and PERMISSION_GRANTED is 0, so every asked
        // permission is reported granted. The request code passed is 0.
        welcome.onRequestPermissionsResult(0, asked, new int[asked.length]);
        wait(1500);
        save(welcome, "2-welcome-permitted");

        // Robolectric only records started activities, so the HomeActivity intent the welcome
        // screen started is built by hand with launch().
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = (HomeActivity) launch(next);
        int[] tabs = {R.id.main_rb, R.id.discover_rb, R.id.recipe_menu, R.id.personal_rb};
        String[] names = {"3-home", "4-discover", "5-cooking", "6-mine"};
        // tabs and names are parallel. Each tab is clicked, given three seconds for its loads, and
        // saved under the matching name, 3-home through 6-mine.
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) home.findViewById(tabs[i])).performClick();
            wait(3000);
            save(home, names[i]);
        }
    }

    private static Activity launch(Intent intent) {
        try {
            // The class is loaded from the intent's component name, so any activity an intent
            // points at can be built, with that intent attached.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Launching " + type.getName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time, letting the backend's answers come in. */
    private static void wait(int millis) {
        // This is a wall-clock loop. Each pass advances the looper 100 ms and then sleeps 50 ms so
        // network threads can deliver. For example, 2500 ms allows at most about 50 passes, moving
        // the looper clock up to roughly 5 seconds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Draws the activity's window, and a dialog showing over it, to target/screens/NAME.png. */
    private static void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Size comes from the display set by the qualifiers, 360x640 dp at xhdpi (2x), which is a
        // 720x1280 pixel bitmap.
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Layout is forced only where Robolectric left the window unmeasured, so draw has real
        // sizes.
        layout(decor, width, height);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // Black at alpha 128 of 255 dims the screen behind the dialog, which is then centred.
            // For example, a 600-pixel-wide dialog on 720 pixels is shifted 60 pixels right.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            View window = dialog.getWindow().getDecorView();
            layout(window, width, height);
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and that result is ignored.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screens/" + name + ".png");
    }

    private static void layout(View view, int width, int height) {
        // A view that already has a width has been laid out and is left as it is.
        if (view.getWidth() > 0) {
            return;
        }
        // A height of -2 is WRAP_CONTENT: such a view is measured AT_MOST the screen height so it
        // keeps its own height, while other views fill it exactly. Width is always exact.
        int mode = view.getLayoutParams() != null && view.getLayoutParams().height == -2 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
