/*
 * OkHttp callback bound to one request, carrying its type, DataCallback and target class. Both
 * outcomes cancel any visible toast first. Failures are queued on the client's executor as a
 * FailureTask, while responses are parsed right away on OkHttp's thread by
 * ApiClient.parseResponse.
 */
package app.net;

import app.util2.ToastUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class RequestCallback implements Callback {
    public final ApiClient client;
    public final int type;
    public final DataCallback callback;
    public final Class clazz;

    public RequestCallback(ApiClient client, int type, DataCallback callback, Class clazz) {
        this.client = client;
        this.type = type;
        this.callback = callback;
        this.clazz = clazz;
    }

    @Override
    public void onFailure(Call call, final IOException exception) {
        ToastUtils.cancel();
        this.client.executor.execute(new FailureTask(this, exception));
    }

    @Override
    public void onResponse(Call call, Response response) {
        ToastUtils.cancel();
        this.client.parseResponse(response, this.type, this.clazz, this.callback);
    }
}
