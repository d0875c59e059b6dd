/*
 * Measures and empties the app's cache folder plus any extra folders given as path strings. Both
 * entry points walk the same roots: getCacheSize sums sizeOf over them and formats the total,
 * while clearCache runs deleteContents on each.
 */
package lib.framework.android.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches: its internal cache folder plus the given folders.
 */
public class CacheUtils {

    /**
     * The total size as text, such as "0B", "12.50KB" or "3.20MB".
     */
    public static String getCacheSize(Context context, String... dirs) {
        long size = sizeOf(context.getCacheDir());
        for (String dir : dirs) {
            // A path that does not exist adds 0.
            size += sizeOf(new File(dir));
        }
        return formatSize(size);
    }

    /**
     * Deletes everything inside the folders; the folders themselves stay.
     */
    public static void clearCache(Context context, String... dirs) {
        deleteContents(context.getCacheDir());
        for (String dir : dirs) {
            deleteContents(new File(dir));
        }
    }

    public static long sizeOf(File file) {
        // Missing files count as 0; a folder whose listFiles returns null also counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a folder that still holds
            // files.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // The delete result is not checked, so anything that stays is skipped and the loop
            // goes on.
            child.delete();
        }
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // Divides until under 1024 or at GB: 12800 bytes give 12.5, "12.50KB"; 3355443 bytes give
        // 3276.8 KB then 3.2, "3.20MB". Sizes past 1024 GB stay in GB.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot on every device.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
