/*
 * Reads app and device facts from the Android package and telephony services, and compares dotted
 * version strings as numbers. The version name and device id are cached in static fields after the
 * first lookup that returns a non-empty value.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;

//系统工具
public class PackageUtils {
    public static String versionName;

    public static String getVersionName(Context context) {
        try {
            // The cache is filled only by a non-empty name; on NameNotFoundException the cached
            // value, possibly null, is returned.
            if (TextUtils.isEmpty(versionName)) {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String deviceId;

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            //TelephonyManager 管理者
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the READ_PHONE_STATE permission. When it yields no id, a fixed
            // fallback is returned without being cached, so the next call queries again.
            deviceId = telephonyManager.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                return "0123456789ABCDEF";
            }
        }
        return deviceId;
    }

    /**
     * 检测设备是否有安装该应用程序
     *
     * @param context
     * @param packageName 包名
     * @return true 已安装 false 检测不到安装该应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (packageName == null || "".equals(packageName))
            return false;
        // Only packages visible to this app appear in the list, and the match ignores case.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.equalsIgnoreCase(packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * Compares two dotted version names part by part as numbers, so "1.10" is newer than "1.9";
     * a missing part counts as 0 and only the digits of a part are read.
     */
    public static int compareVersion(String version, String other) {
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            // Example: "1.10" against "1.9" compares 1 with 1, then 10 with 9, and returns 1;
            // "2.0" against "2" returns 0.
            int diff = Long.compare(versionPart(parts, i), versionPart(otherParts, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        // Only digits are kept, so "0rc1" reads as 1; a part of more than 18 digits may overflow
        // and make parseLong throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
