/*
 * Runs the network client under Robolectric against a local backend and checks which callback each
 * call ends in and on which thread. Recorder collects the callbacks, and its await pumps the main
 * looper until one arrives, giving callbacks posted to the main thread a chance to run. The third
 * test skips the network and feeds a hand-built OkHttp response straight into parseResponse.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.ArrayList;
import java.util.List;

import app.api.CommonApi;
import app.api.UserApi;
import app.util2.SpUtils;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void startBackend() {
        // Started once before all tests of the class.
        Backend.start();
    }

    /** Collects the callbacks; each records whether it ran on the main thread. */
    static class Recorder<T> implements DataCallback<T> {
        final List<String> calls = new ArrayList<>();
        List<T> list;
        T data;
        int code;
        String message;
        /**
         * Starts true and is ANDed at each callback, so a single call off the main thread makes it
         * false for good.
         */
        boolean onMain = true;

        void mark(String name) {
            calls.add(name);
            onMain &= Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * onStart is not recorded, so await waits for a result callback: data, list, error or
         * failure.
         */
        @Override public void onStart(int type) { }
        @Override public void onData(int type, T data, PageData page) { mark("data"); this.data = data; }
        @Override public void onList(int type, List<T> list, PageData page) { mark("list"); this.list = list; }
        @Override public void onError(int type, int code, String message) { mark("error"); this.code = code; this.message = message; }
        @Override public void onFailure(int type, boolean networkError, IOException e) { mark("failure"); }

        void await() {
            // Gives up after ten seconds and then fails with "no callback".
            long end = System.currentTimeMillis() + 10000;
            while (calls.isEmpty() && System.currentTimeMillis() < end) {
                // Runs the tasks queued on the main looper, where the callbacks are expected; the
                // short sleep gives background threads time to answer.
                shadowOf(Looper.getMainLooper()).idle();
                try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            assertFalse("no callback", calls.isEmpty());
        }
    }

    @Test
    public void listReachesTheServerAndComesBackOnTheMainThread() {
        Recorder<Classify> recorder = new Recorder<>();
        new CommonApi(RuntimeEnvironment.getApplication()).queryClassify(2, null, null, recorder);
        recorder.await();
        // The first result must be onList, not onData or an error.
        assertEquals("list", recorder.calls.get(0));
        assertTrue(recorder.onMain);
        assertFalse(recorder.list.isEmpty());
        assertNotNull(recorder.list.get(0).classifyName);
    }

    @Test
    public void staleTokenLogsOutAndOpensLogin() {
        // Fakes a logged-in state whose token the backend is expected to refuse.
        SpUtils.put("login_state", true, RuntimeEnvironment.getApplication());
        SpUtils.put("token", "stale", RuntimeEnvironment.getApplication());
        SpUtils.put("user_id", "nobody", RuntimeEnvironment.getApplication());
        Recorder<User> recorder = new Recorder<>();
        new UserApi(RuntimeEnvironment.getApplication()).getCurrentUser(recorder);
        long end = System.currentTimeMillis() + 10000;
        // Pumps the main looper until the login flag drops, for up to ten seconds.
        while (SpUtils.getBoolean("login_state", RuntimeEnvironment.getApplication(), true) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(SpUtils.getBoolean("login_state", RuntimeEnvironment.getApplication(), true));
        // The stale-token answer must reach none of the recorder's callbacks.
        assertTrue(recorder.calls.isEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** An error answer without returnDesc reaches onError with an empty message. */
    @Test
    public void errorWithoutDescriptionGivesAnEmptyMessage() {
        // HTTP 200 with returnCode 500 in the body, so the error has to come from the body's code
        // rather than the HTTP status.
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"returnCode\":500}"))
                .build();
        Recorder<Object> recorder = new Recorder<>();
        new ApiClient(RuntimeEnvironment.getApplication()).parseResponse(response, 1, Object.class, recorder);
        recorder.await();
        assertEquals("error", recorder.calls.get(0));
        assertEquals(500, recorder.code);
        assertEquals("", recorder.message);
    }
}
