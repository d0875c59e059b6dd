/*
 * Receives the stages of one ApiClient request: onStart first, then an object or list payload, a
 * server error code, or a transport or parsing failure.
 */
package app.net;

import com.hi.life.model.bean.PageData;

import java.io.IOException;
import java.util.List;

public interface DataCallback<T> {
    void onStart(int type);

    void onData(int type, T data, PageData page);

    void onList(int type, List<T> list, PageData page);

    void onError(int type, int code, String message);

    void onFailure(int type, boolean networkError, IOException exception);
}
