package com.hi.life;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.util2.HttpUtils;
import okhttp3.Dispatcher;

/**
 * Robolectric runs this before each test sets up its app (listed in META-INF/services). Two things
 * outlive a test in the JVM: ButterKnife's click flag (see Clicks) and the requests still in flight,
 * whose answers the app posts to the main looper; one that came in the next test's set-up would run
 * before that test's app is there. So the clicks are re-armed and those answers are let in first;
 * Robolectric then clears the looper.
 */
public class BetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() != null) { // none before the first test, nor a click yet
            Clicks.rearm();
        }
        // The client is null until something first uses it, and then no call can be in flight.
        if (HttpUtils.okHttpClient == null) {
            return;
        }
        Dispatcher dispatcher = HttpUtils.okHttpClient.dispatcher();
        // Waits at most ten seconds for queued and running calls to end. Past that, set-up goes on
        // with them still pending.
        long end = System.currentTimeMillis() + 10000;
        while (dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() > 0
                && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The plugin method declares no checked exceptions.
                throw new RuntimeException(e);
            }
        }
    }
}
