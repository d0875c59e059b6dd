/*
 * Sends asynchronous GET and POST requests through one lazily created OkHttp client shared by the
 * whole process. getClient builds that client once under the class lock, with 20-second timeouts
 * and the platform's default certificate checks. get first turns its parameter map into a query
 * string with buildUrl.
 */
package app.util2;

import android.net.Uri;

import app.util3.LogUtil;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtils {
    public static OkHttpClient okHttpClient;

    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");

            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            // Create an ssl socket factory
            return sslContext.getSocketFactory();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized OkHttpClient getClient(){
        if(okHttpClient == null){
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .sslSocketFactory(createSocketFactory())
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // Each checked host name is logged before the default platform
                            // verifier decides.
                            LogUtil.info(hostname);
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    }).build();
        }
        return okHttpClient;
    }

    public static void get(String url, Map<String,String> params,Callback callback){
        String urlWithParams = buildUrl(url,params);
        Request request = new Request.Builder().get().url(urlWithParams).build();
        // enqueue returns at once, and OkHttp invokes callback on its own worker thread, not the
        // UI thread.
        getClient().newCall(request).enqueue(callback);
    }

    public static void post(String url, RequestBody params, Callback callback){
        // params is the whole request body, and nothing is added to the URL.
        Request request = new Request.Builder().post(params).url(url).build();
        getClient().newCall(request).enqueue(callback);
    }

    public static String buildUrl(String url,Map<String,String> params){
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url)
                .buildUpon();
        for(String key:params.keySet()){
            // appendQueryParameter encodes keys and values and keeps any existing query, so
            // "/list?page=1" with q = "a b" becomes "/list?page=1&q=a%20b"; the order follows the
            // map's iteration order.
            builder.appendQueryParameter(key, params.get(key));
        }
       return builder.build().toString();
    }
}
