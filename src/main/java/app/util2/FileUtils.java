/*
 * Prepares files for sharing with other apps: it creates directories, turns a File into a Uri that
 * suits the running Android version, and grants Uri access to the apps that can handle an Intent.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class FileUtils {

    public static File ensureDirectory(String dir) {
        File f = new File(dir);
        if (!f.exists()) {
            // The mkdirs result is ignored, so the returned File may still not exist.
            f.mkdirs();
        }
        return f;
    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0, FileProvider builds a content Uri whose authority is the package
            // name plus ".provider", which must match a provider declared for this app.
            return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static void grantUriPermissions(Context context, Intent intent, Uri uri, boolean write) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (write)
            flags |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(flags);
        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> resInfoList =
                pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // The intent must already carry its action and data, because the activity query depends on
        // them; each matching package gets the same flags that were added to the intent.
        for (final ResolveInfo resInfo : resInfoList) {
            context.grantUriPermission(resInfo.activityInfo.packageName, uri, flags);
        }
    }
}
