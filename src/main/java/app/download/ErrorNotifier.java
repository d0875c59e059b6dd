/*
 * Runnable posted to the main thread that reports a response's non-200 status code and message to
 * the callback's listener under its task id.
 */
package app.download;

public class ErrorNotifier implements Runnable {

    public final ResponseCallback callback;
    public final int code;
    public final String message;

    public ErrorNotifier(ResponseCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        callback.listener.onError(callback.taskId, code, message);
    }
}
