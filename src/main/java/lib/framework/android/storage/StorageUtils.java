/*
 * Builds a cache path under external storage named after the package; the result ends in a slash
 * so a file name can be appended directly.
 */
package lib.framework.android.storage;

import android.content.Context;
import android.os.Environment;

public final class StorageUtils {
    public static String getCacheDirectory(Context context) {
        String filesPath = Environment.getExternalStorageDirectory() + "/" + context.getApplicationInfo().packageName;
        return filesPath + "/cache/";
    }
}
