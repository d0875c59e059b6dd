/*
 * Runnable that reports a failed request to the callback's listener with requestFailed set to
 * true, keeping the original IOException.
 */
package app.download;

import java.io.IOException;

public class FailureNotifier implements Runnable {

    public final ResponseCallback callback;
    public final IOException exception;

    public FailureNotifier(ResponseCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.listener.onFailed(callback.taskId, true, exception);
    }
}
