/*
 * Downloads a file named by the start intent's "url", "name" and "title" extras into
 * CacheDirs.fileDir, shows progress in one notification, then offers the file to the package
 * installer. onStartCommand reads the extras into fields, rebuilds the notification builder and
 * calls startDownload. The shared isDownloading flag is set before the download is queued and
 * cleared by the listener's end callbacks, and while it is set a new start request does not queue
 * a second download. Every callback updates the same notification id through the shared builder.
 */
package com.hi.life.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.hi.life.R;

import app.download.DownloadListener;
import app.download.FileDownloader;
import app.util2.FileUtils;
import app.common.data.CacheDirs;
import app.util3.LogUtil;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {
    public String url;

    public String fileName;

    public String title;

    /**
     * Becomes true just before a download is queued and false again in onSuccess, onError or
     * onFailed. While true, startDownload returns at once.
     */
    public boolean isDownloading = false;


    public NotificationManager notificationManager;

    public NotificationCompat.Builder notificationBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart this service with a null intent. In that case no extras are read
        // and the fields keep their earlier values.
        if (intent != null) {
            url = intent.getStringExtra("url");
            fileName = intent.getStringExtra("name");
            title = intent.getStringExtra("title");
            initNotificationBuilder();
            // The toast appears both when a new download is queued and when one is already
            // running, because startDownload returns true in both cases.
            if (startDownload()) {
                Toast.makeText(this, getString(R.string.downloading, title), Toast.LENGTH_LONG).show();
            }
        }
        LogUtil.info("1--intent=" + intent + "--isDownloading=" + isDownloading + "--url="  + url);
        // On current targets the default return value is START_STICKY, so the system may restart
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public final void initNotificationBuilder() {
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // just updates it, so running this on every start does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "channel_download";//手动指定“CHANNEL_ID”
            String CHANNEL_NAME = "下载通知";//“CHANNEL_NAME”是用户可以看到的信息
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        // The channel id matches the one created above. Below API 26 the id is ignored.
        notificationBuilder = new NotificationCompat.Builder(this, "channel_download");
        notificationBuilder.setSmallIcon(R.mipmap.notice_icon_small);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notice_icon_large));
        notificationBuilder.setContentTitle(title + getString(R.string.update));
    }

    public final boolean startDownload() {
        // A download is already running, so this reports success without queuing another.
        if (isDownloading) {
            return true;
        }

        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, getString(R.string.sd_card_unavaliable), Toast.LENGTH_LONG).show();
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, getString(R.string.download_failed, title), Toast.LENGTH_LONG).show();
            return false;
        }
        String filePathUrl = CacheDirs.fileDir;
        // Rejects a name whose canonical path leaves the download directory. For example, with dir
        // "/x/files/" and name "../a.apk" the target resolves to "/x/a.apk", which does not start
        // with "/x/files/", so the check fails.
        if (!isInsideDir(filePathUrl, fileName)) {
            Toast.makeText(this, getString(R.string.download_failed, title), Toast.LENGTH_LONG).show();
            return false;
        }
        File file = new File(filePathUrl);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();
        }
        // The flag is set before enqueue. If a failure callback runs during enqueue it clears the
        // flag, and the return value at the end then reports false.
        isDownloading = true;
        // The directory and name are joined without adding a separator, the same way isInsideDir
        // joins them, so the path that was checked is the path that gets written.
        String filePath = filePathUrl + fileName;
        File oldFile = new File(filePath);
        // Deletes any earlier copy so the new download does not find a leftover file at the target
        // path.
        if (oldFile.exists()) {
            oldFile.delete();
        }
        FileDownloader downloader = new FileDownloader(this);
        downloader.enqueue(0, url, filePathUrl, fileName, new DownloadListener() {
            // The last percentage shown. It belongs to this listener, so each download starts
            // again from 0.
            public int lastProgress = 0;

            @Override
            public void onStart(int taskId) {
                notificationBuilder.setContentText(getString(R.string.downloading, title));
                notificationBuilder.setProgress(100, 0, false);
                Intent notificationIntent = new Intent();
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(DownloadService.this, 0, notificationIntent, 0);
                notificationBuilder.setContentIntent(pendingIntent);
                // A fixed id means each call replaces the one download notification instead of
                // adding another.
                notificationManager.notify(99999, notificationBuilder.build());
            }

            @Override
            public void onProgress(int taskId, long completedLength, long totalLength) {
                // For example, 512 of 2048 bytes gives 0.25 × 100 = 25.
                int progress = (int) ((float) completedLength / (float) totalLength * 100.f);
                // Updates only when progress has risen by at least one whole percent, which limits
                // how often the notification is rebuilt.
                if (progress - lastProgress >= 1) {
                    notificationBuilder.setContentText(getString(R.string.download_notice_update_text, title, progress + "%"));
                    notificationBuilder.setProgress(100, progress, false);
                    notificationManager.notify(99999, notificationBuilder.build());
                    lastProgress = progress;
                }
            }

            @Override
            public void onSuccess(int taskId, File file) {
                super.onSuccess(taskId, file);
                //提示安装
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(FileUtils.getFileUri(DownloadService.this, file), "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 the read grant lets the activity that handles the intent open
                    // the URI from FileUtils.getFileUri. setFlags replaces any earlier flags, so
                    // NEW_TASK is added afterwards. A service needs that flag to start an
                    // activity.
                    installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 括号里的参数是请求标志码
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // FLAG_CANCEL_CURRENT cancels any matching pending intent first, so the
                // notification carries this intent with its current data and flags.
                PendingIntent installPendingIntent = PendingIntent.getActivity(DownloadService.this, 0, installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationBuilder.setTicker(getString(R.string.download_finish, title));
                notificationBuilder.setContentIntent(installPendingIntent);
                notificationBuilder.setContentText(getString(R.string.download_finish, title) + getString(R.string.click_to_install));
                notificationManager.notify(99999, notificationBuilder.build());
                // The flag is cleared before the installer is launched, so the next start request
                // can queue a new download.
                isDownloading = false;
                // Opens the installer right away, in addition to the tap action on the
                // notification.
                startActivity(installIntent);
            }

            @Override
            public void onError(int taskId, int code, String msg) {
                super.onError(taskId, code, msg);
                notificationBuilder.setTicker(getString(R.string.download_failed, title));
                notificationBuilder.setContentText(getString(R.string.download_failed, title));
                notificationManager.notify(99999, notificationBuilder.build());
                // The failure text replaces the progress text, and the flag is cleared so a later
                // start can retry.
                isDownloading = false;
            }

            @Override
            public void onFailed(int taskId, boolean isNetError, IOException e) {
                super.onFailed(taskId, isNetError, e);
                notificationBuilder.setTicker(getString(R.string.download_failed, title));
                notificationBuilder.setContentText(getString(R.string.download_failed, title));
                notificationManager.notify(99999, notificationBuilder.build());
                isDownloading = false;
            }
        });
        return isDownloading;
    }

    /**
     * A null name counts as inside. Canonical paths resolve ".." and links before the prefix test.
     * Adding the separator to the base keeps a sibling such as "/x/files2" from matching
     * "/x/files". If the path cannot be resolved, the check fails.
     */
    private static boolean isInsideDir(String dir, String name) {
        if (name == null) {
            return true;
        }
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir + name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
