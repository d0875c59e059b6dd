/*
 * Adds no requests; it only passes its context to ApiClient.
 */
package app.api;

import android.content.Context;

import app.net.ApiClient;

/**
 * Description:占用
 *
 */
public class DefaultApi extends ApiClient {
    public DefaultApi(Context context) {
        super(context);
    }
}
