/*
 * Callbacks for one download, keyed by taskId; in onFailed, requestFailed is true when the request
 * failed and false when writing the file failed.
 */
package app.download;

import java.io.File;
import java.io.IOException;

public abstract class DownloadListener {

    public abstract void onStart(int taskId);

    public abstract void onProgress(int taskId, long progress, long max);

    public void onSuccess(int taskId, File file) {
    }

    public void onError(int taskId, int code, String msg) {
    }

    public void onFailed(int taskId, boolean requestFailed, IOException e) {
    }

}
