/*
 * Wraps JPush alias calls in static helpers. Setting and querying the alias are delayed by posting
 * to a main-thread Handler, while resuming push and deleting the alias run at once; every call
 * uses the App instance as its context.
 */
package app.push;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.hi.life.App;

public class PushAliasHelper {
	public final static Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public static void setAliasDelayed(final String alias, int delaySeconds) {
		// The delay is given in seconds and converted to milliseconds, so 5 becomes 5000.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 第二个参数为请求序号
				JPushInterface.setAlias(App.getInstance(), 1, alias);
			}
		}, delaySeconds*1000);
	}

	public static void resumePush() {
		JPushInterface.resumePush(App.getInstance());
	}

	/**
	 * 查询别名
	 * @param delaySeconds
	 */
	public static void getAliasDelayed(int delaySeconds){
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Sequence 2 is used here, 1 for setting and 0 for deleting, so JPush results can
				// be told apart.
				JPushInterface.getAlias(App.getInstance(), 2);
			}
		}, delaySeconds*1000);
	}
	
	/**删除别名**/
	public static void deleteAlias() {
		JPushInterface.deleteAlias(App.getInstance(), 0);
	}
	
}
