/*
 * Writes info logs under one shared tag whenever the static level is 3 or more; the default of 5
 * lets them through.
 */
package app.util3;

import android.util.Log;

public class LogUtil {

    public static String TAG="hi_life";
    public static  int logLevel=5;

    public  static void info(String msg){
        if (logLevel >= 3)
            Log.i(TAG, ""+msg);
    }

    public static void setLevel(int level) {
        logLevel = level;
    }
}
