/*
 * Downloads a URL into a file. enqueue reports the start and issues a GET through HttpUtils with a
 * ResponseCallback, which calls writeBody on a 200 response. writeBody copies the body to disk in
 * chunks and posts progress, success or failure through the inherited main-thread executor.
 */
package app.download;

import android.content.Context;

import app.util2.HttpUtils;

import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloader extends DownloadBase {

    public FileDownloader(Context context) {
        super(context);
    }

    public void enqueue(final int taskId, String url,
                        final String directory, final String fileName,
                        final DownloadListener listener) {
        // onStart runs on the caller's thread before the request is sent and is not posted through
        // the executor.
        listener.onStart(taskId);

        HttpUtils.get(url, null, new ResponseCallback(this, listener, taskId, directory, fileName));
    }

    /**
     * 将结果写入到文件内。
     * 请求成功后，在工作线程内进行操作，并在UI线程调用进度和结束时的回调。
     *
     * @param taskId    为当前项目的标识。 <br/>
     * @param response  为网络请求的结果。 <br/>
     * @param directory 为下载的目录。 <br/>
     * @param fileName  为下载的文件名称。 <br/>
     */
    public final void writeBody(final int taskId, final Response response, String directory, String fileName,
                                final DownloadListener listener) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int length;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // OkHttp reports -1 here when the length is unknown, and that value is passed as max
            // to every progress call.
            long contentLength = response.body().contentLength();
            long downloadLength = 0;
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((length = is.read(buf)) != -1) {
                // Progress is cumulative: with full 2048-byte reads, a 5000-byte body reports
                // 2048, 4096 and then 5000.
                downloadLength += length;
                fos.write(buf, 0, length);
                final long progress = downloadLength;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(taskId, progress, contentLength);
                    }
                });
            }
            fos.flush();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(taskId, file);
                }
            });
        } catch (final Exception e) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The false flag marks a failure while writing the file, as opposed to the
                    // request failure that FailureNotifier reports; the new IOException takes the
                    // caught exception's message and cause.
                    listener.onFailed(taskId, false,
                            new IOException(e.getMessage(), e.getCause()));
                }
            });
        } finally {
            // Close errors are only printed and never reach the listener.
            try {
                response.body().close();
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
