package com.hi.life;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.UserApi;
import app.net.DefaultDataCallback;
import app.util2.SpUtils;
import app.util3.UserSession;
import backend.Backend;

/** Shared by the tests: the backend replacement, waiting on the main looper, a signed-in user. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend replacement (once) and points the app's base URL at it. */
    public static String backend() {
        return Backend.start();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds; the looper's clock
     * moves on 10 ms a step, so delayed work (a list's automatic refresh) runs too.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // Wall-clock limit. Each step moves the looper clock 10 ms and sleeps 10 ms so network
        // threads can post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked again after the loop, so a timeout fails the test instead of returning quietly.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** Taps the view and runs the main looper (ButterKnife takes the next tap once it has run). */
    public static void click(View view) {
        view.performClick();
        // Runs the posted tasks, including ButterKnife's re-arming of clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the backend, through the app's UserApi, for an SMS code of the type, and returns the code it sent. */
    private static String smsCode(UserApi api, String phone, String type) {
        // One-element arrays let the anonymous callback set a value the waiting lambda can read.
        final boolean[] sent = new boolean[1];
        api.sendSmsCode(phone, type, new DefaultDataCallback<Object>() {
            @Override
            public void onData(int type, Object data, PageData page) {
                sent[0] = true;
            }
        });
        idleUntil(() -> sent[0]);
        // The code is read back from the backend, not from the app's answer. The type is "01" for
        // registering and "03" for signing in.
        return Backend.smsCode(phone, type);
    }

    /** Registers the phone at the branch through the app's UserApi, as RegisterPresenter does (103 type 01, then 101). */
    public static void register(String branchId, String phone, String password, String referral) {
        // backend() starts the server only once, so calling it here is harmless.
        backend();
        UserApi api = new UserApi(RuntimeEnvironment.getApplication());
        final boolean[] done = new boolean[1];
        api.registerUser(branchId, phone, smsCode(api, phone, "01"), password, referral, new DefaultDataCallback<User>() {
            @Override
            public void onData(int type, User data, PageData page) {
                done[0] = true;
            }
        });
        idleUntil(() -> done[0]);
    }

    /** Signs the phone in with an SMS code through the app's own UserApi and stores the session as login does. */
    public static User login(String phone) {
        backend();
        UserApi api = new UserApi(RuntimeEnvironment.getApplication());
        final User[] user = new User[1];
        api.loginUser(phone, smsCode(api, phone, "03"), null, new DefaultDataCallback<User>() {
            @Override
            public void onData(int type, User data, PageData page) {
                user[0] = data;
            }
        });
        // Waits for non-null data; a callback that delivers null would time out here.
        idleUntil(() -> user[0] != null);
        // Does what login does, setting the login_state flag and then the session, so screens
        // built afterwards see a signed-in user.
        SpUtils.put("login_state", true, RuntimeEnvironment.getApplication());
        UserSession.saveUser(user[0]);
        return user[0];
    }
}
