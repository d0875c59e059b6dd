/*
 * Executor that posts commands to the main looper, holding its context weakly so the executor does
 * not keep it alive.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public WeakReference<Context> contextRef;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static MainThreadExecutor create(Context context) {
        return new MainThreadExecutor(context);
    }

    @Override
    public void execute(Runnable command) {
        Context context = contextRef.get();
        // Commands are dropped, not queued, once the context is collected or the activity is
        // finishing; any other context only needs to still be alive.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            mainHandler.post(command);
        }
    }
}
