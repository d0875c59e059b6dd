/* Stand-in for the JPush SDK's JCommonService (not served here): the service the app extends to host
 * the push connection; the stand-in keeps none, so nothing binds to it. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
