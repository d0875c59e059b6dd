/*
 * No-op DataCallback that subclasses override selectively, with server errors surfaced as toasts.
 */
package app.net;

import com.hi.life.R;
import com.hi.life.model.bean.PageData;

import app.util3.ToastUtil;

import java.io.IOException;
import java.util.List;

public class DefaultDataCallback<T> implements DataCallback<T> {

    @Override
    public void onStart(int type) {
    }

    @Override
    public void onData(int type, T data, PageData page) {
    }

    @Override
    public void onList(int type, List<T> list, PageData page) {
    }

    @Override
    public void onError(int type, int code, String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onFailure(int type, boolean networkError, IOException exception) {
        // Only network failures show a toast; failures sent by ApiClient with networkError false
        // stay silent.
        if (networkError) {
            ToastUtil.showToast(R.string.network_fail);
        }
    }
}
