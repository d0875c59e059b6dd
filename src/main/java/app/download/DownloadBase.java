/*
 * Holds the context and a main-thread executor created from it, which downloaders use to post
 * listener callbacks.
 */
package app.download;

import android.content.Context;

public class DownloadBase {
    public Context context;
    public MainThreadExecutor executor;

    public DownloadBase(Context context) {
        this.executor = MainThreadExecutor.create(context);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
