/* Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served here; a push service that can't be had):
 * it keeps the alias in its own state and answers each alias call, with its sequence number, to the
 * app's JPushMessageReceiver by the broadcast the SDK uses. No messages arrive. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushInterface {
    /** Action of the app's JPushMessageReceiver (manifest, category = the app's package). */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static boolean debugMode;
    private static Context appContext;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The stand-in never stops pushing, so there is nothing to resume. */
    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        answerAlias(context, sequence, alias);
    }

    public static void getAlias(Context context, int sequence) {
        answerAlias(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answerAlias(context, sequence, null);
    }

    /**
     * Always answers with errorCode 0, while the SDK reports a failed alias call with a nonzero
     * code.
     */
    private static void answerAlias(Context context, int sequence, String alias) {
        Context ctx = appContext != null ? appContext : context.getApplicationContext();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .addCategory(ctx.getPackageName())
                .setPackage(ctx.getPackageName())
                .putExtra("operation", "alias")
                .putExtra("sequence", sequence)
                .putExtra("alias", alias)
                .putExtra("errorCode", 0);
        if (debugMode) {
            Log.d("JPush", "alias answer: sequence=" + sequence + " alias=" + alias);
        }
        ctx.sendBroadcast(intent);
    }
}
