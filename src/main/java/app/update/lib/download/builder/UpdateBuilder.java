package app.update.lib.download.builder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hi.life.service.DownloadService;

/**
 * Settings of one app update download; start hands the URL to DownloadService, which saves the
 * file and offers to install it from its notification.
 */
public class UpdateBuilder {

    public String savePath;
    public String downloadUrl;
    public int icon;
    public boolean forceUpdate;
    public boolean showNotification;
    public Context context;

    public UpdateBuilder setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public UpdateBuilder setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public UpdateBuilder setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public UpdateBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /**
     * Must be called before start, which reads context.
     */
    public UpdateBuilder build(Context context) {
        this.context = context;
        return this;
    }

    /**
     * The file keeps the last segment of the URL as its name.
     */
    public void start() {
        // Only the URL and context are used here. The other settings are not passed to the
        // service.
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", downloadUrl);
        // The query is not part of the path: .../files/app-release.apk?v=2 gives app-release.apk.
        intent.putExtra("name", Uri.parse(downloadUrl).getLastPathSegment());
        // The notification title is the app's label.
        intent.putExtra("title", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        context.startService(intent);
    }
}
