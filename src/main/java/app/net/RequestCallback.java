package app.net;

import app.util2.ToastUtils;

import h.b0;
import h.e_2;
import h.f_2;

import java.io.IOException;

public class RequestCallback implements f_2 {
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
    public void onFailure(e_2 call, final IOException exception) {
        ToastUtils.cancel();
        ApiClient.getExecutor(this.client).execute(new FailureTask(this, exception));
    }

    @Override
    public void onResponse(e_2 call, b0 response) {
        ToastUtils.cancel();
        ApiClient.dispatchResponse(this.client, response, this.type, this.clazz, this.callback);
    }
}
