/*
 * Sends form-encoded POST requests to numbered server endpoints and turns the JSON envelope of
 * each reply into calls on a DataCallback. get, getWithParams and post all go through request.
 * request resolves the URL through ApiUrls, adds the user type and any session tokens to the
 * params, calls onStart and posts through HttpUtils with a RequestCallback. That callback hands
 * the OkHttp response back to parseResponse. parseResponse decodes the returnData payload into the
 * caller's class and dispatches each outcome through the executor inherited from DownloadBase.
 */
package app.net;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hi.life.App;
import com.hi.life.home.HomeActivity;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.LoginActivity;

import app.download.DownloadBase;
import app.push.PushAliasHelper;
import app.util2.ActivityStack;
import app.util2.HttpUtils;
import app.util2.JsonUtils;
import app.util3.LogUtil;
import app.util3.ToastUtil;
import app.util3.UserSession;

import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class ApiClient extends DownloadBase {
    /**
     * Rows per page, sent as showCount by addPaging; it is read when addPaging runs, so
     * setPageSize affects only later calls.
     */
    public int pageSize = 20;

    public ApiClient(Context context) {
        super(context);
    }

    /**
     * Mutates and returns the given object, or a new one when it is null. With page 3 and the
     * default size it adds currentPage 3 and showCount 20, and a second call on the same object
     * overwrites both keys.
     */
    public JsonObject addPaging(JsonObject params, int page) {
        if (params == null) {
            params = new JsonObject();
        }

        params.addProperty("currentPage", page);
        params.addProperty("showCount", pageSize);
        return params;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Each wrapper maps the numeric type to its URL via ApiUrls.getUrl, which yields null for a
     * type with no entry.
     */
    public <T> void get(int type, Class<T> clazz, DataCallback<T> callback) {
        this.request(type, ApiUrls.getUrl(type), null, clazz, callback);
    }

    public <T> void getWithParams(int type, JsonObject params, Class<T> clazz, DataCallback<T> callback) {
        this.request(type, ApiUrls.getUrl(type), params, clazz, callback);
    }

    public <T> void post(int type, JsonObject params, DataCallback<Object> callback) {
        this.request(type, ApiUrls.getUrl(type), params, Object.class, callback);
    }

    /**
     * The params object is modified in place, so a caller that reuses it will find userType, and
     * when logged in the token keys, already set.
     */
    public <T> void request(final int type, String baseUrl, JsonObject params, final Class<T> clazz, final DataCallback<T> callback) {
        if (params == null) {
            params = new JsonObject();
        }

        params.addProperty("userType", "0");
        // logged before the session tokens are added so they never reach the log
        LogUtil.info("type:" + type + "  " + baseUrl + "    params:" + params);
        // Tokens are attached only for a logged-in session: checkToken carries the session token
        // and userToken carries the user id.
        if (UserSession.isLoggedIn()) {
            params.addProperty("checkToken", UserSession.getToken());
            params.addProperty("userToken", UserSession.getUserId());
        }

        // The whole JSON object travels as one form field named params rather than one field per
        // key, e.g. params={"userType":"0",...}.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("params", params.toString());
        // onStart runs synchronously on the calling thread before the request is queued, while
        // every later callback goes through the executor.
        callback.onStart(type);
        HttpUtils.post(baseUrl, formBuilder.build(), new RequestCallback(this, type, callback, clazz));
    }

    /**
     * Runs on the thread that delivers the OkHttp response; the body is read and decoded there,
     * and only the resulting callback call is handed to the executor.
     */
    public final <T> void parseResponse(Response response, final int type, final Class<T> clazz, final DataCallback<T> callback) {
        ResponseBody body = response.body();
        if (body == null) {
            return;
        }
        try {
            final String text = body.string();
            LogUtil.info("type:" + type + "   Response" + text);
            // The envelope must be a JSON object with an integer returnCode. A non-object body, or
            // a missing returnCode (get returns null and getAsInt throws), lands in the catch
            // block as a non-network failure.
            JsonObject result = JsonUtils.parseJson(text).getAsJsonObject();
            final JsonElement returnData = result.get("returnData");
            final JsonElement returnPage = result.get("returnPage");
            // A missing description reads as JSON null, so the error paths below show no text.
            final JsonElement returnDesc = result.has("returnDesc") ? result.get("returnDesc") : JsonNull.INSTANCE;
            final int returnCode = result.get("returnCode").getAsInt();
            final int httpCode = response.code();
            // returnPage is optional paging metadata; when the key is absent the callbacks receive
            // a null page.
            final PageData page = returnPage == null ? null : JsonUtils.fromJson(PageData.class, returnPage.toString());
            // The HTTP status is checked only after the body has parsed, so a non-200 reply whose
            // body is not this envelope is reported with networkError false.
            if (httpCode == 200) {
                if (returnCode == 200) {
                    // A returnData that is absent or JSON null still counts as success and falls
                    // to the empty-result branch below.
                    if (returnData != null && !returnData.isJsonNull()) {
                        // An array payload is decoded element by element into clazz and delivered
                        // through onList, not onData.
                        if (returnData.isJsonArray()) {
                            final List list = JsonUtils.fromJsonElementList(clazz, returnData);
                            this.executor.execute(new Runnable() {
                                public void run() {
                                    callback.onList(type, list, page);
                                }
                            });
                            return;
                        }

                        final T data = JsonUtils.fromJson(clazz, returnData.toString());
                        this.executor.execute(new Runnable() {
                            public void run() {
                                callback.onData(type, data, page);
                            }
                        });
                        return;
                    }

                    // With no payload, clazz needs an accessible no-argument constructor, or the
                    // exception reaches the catch block. The new instance goes to onData and an
                    // empty list to onList, so callers listening for either one are notified.
                    final T instance = clazz.newInstance();
                    this.executor.execute(new Runnable() {
                        public void run() {
                            callback.onData(type, instance, page);
                            callback.onList(type, Collections.emptyList(), page);
                        }
                    });
                    return;
                }

                this.executor.execute(new Runnable() {
                    public void run() {
                        // Code 10001 ends the session instead of reporting to the callback. It
                        // shows the description, logs out, asks ActivityStack to finish activities
                        // other than HomeActivity, opens LoginActivity and deletes the push alias.
                        switch (returnCode) {
                            case 10001:
                                ToastUtil.showToast(returnDesc.isJsonNull() ? "" : returnDesc.getAsString());
                                UserSession.logout();
                                ActivityStack.getInstance().finishActivitiesExcept(HomeActivity.class);
                                App.getInstance().openActivity(LoginActivity.class);
                                PushAliasHelper.deleteAlias();
                                break;
                            default:
                                // Any other server code reaches onError together with that code.
                                String message = returnDesc.isJsonNull() ? "" : returnDesc.getAsString();
                                callback.onError(type, returnCode, message);
                                break;
                        }

                    }
                });
                return;
            }

            this.executor.execute(new Runnable() {
                public void run() {
                    // Non-200 HTTP replies are reported as network errors, and the exception
                    // message carries both the status and the raw body.
                    callback.onFailure(type, true, new IOException("code=" + httpCode + "  result=" + text));
                }
            });
            return;
        } catch (Exception e) {
            // Parsing and conversion errors arrive with networkError false, so DefaultDataCallback
            // shows no toast for them.
            this.executor.execute(new Runnable() {
                public void run() {
                    LogUtil.info("type:" + type + "   Failure:" + e.getMessage());
                    callback.onFailure(type, false, new IOException("" + e.getMessage()));
                }
            });
        }

    }
}
