/*
 * OkHttp callback for one download that routes the outcome back to its FileDownloader. Transport
 * failures and non-200 statuses go to the listener through the main-thread executor, and 200
 * responses are written to a file.
 */
package app.download;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class ResponseCallback implements Callback {

    public final FileDownloader fileDownloader;
    public final int taskId;
    public final DownloadListener listener;

    public final String directory;
    public final String fileName;

    public ResponseCallback(FileDownloader fileDownloader, DownloadListener listener, int taskId,
                            String directory, String fileName) {
        this.fileDownloader = fileDownloader;
        this.listener = listener;
        this.taskId = taskId;

        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fileDownloader.executor.execute(new FailureNotifier(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final int responseCode = response.code();
        // Only 200 counts as success; any other status, for example 206 or 304, is reported
        // through onError.
        if (responseCode == 200) {
            fileDownloader.writeBody(taskId, response, directory, fileName, listener);
        } else {
            String message = response.message();
            // The response is closed here because writeBody, which closes it otherwise, is not
            // called.
            response.close();
            fileDownloader.executor.execute(new ErrorNotifier(this, responseCode, message));
        }
    }
}
