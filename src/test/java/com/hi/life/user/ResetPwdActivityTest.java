/*
 * Drives the password-reset screen through Robolectric against the in-memory backend, opening it
 * either from the login screen's forgotten-password link or from the settings row. The screen
 * moves through the ViewFlipper pages for phone, code and new password, and the SMS code is read
 * straight from Backend.smsCode. Each test registers a phone from LoginActivityTest.freshPhone
 * with the old password first. The result is then checked by logging in through UserApi with the
 * old and the new password, outside any screen.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.UserApi;
import app.net.DefaultDataCallback;
import app.util2.PasswordUtils;
import app.util3.UserSession;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    /**
     * The page shown is identified by the id of the flipper's current child, so tests compare it
     * with R.id.code_layout or R.id.password_layout rather than with an index.
     */
    private static int page(Activity activity) {
        return ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getCurrentView().getId();
    }

    /** Answers whether the backend takes the password as LoginPresenter sends it. */
    private static boolean logsIn(String phone, String password) {
        // One-element array so the anonymous callback can write the outcome: 0 while waiting, 1
        // after onData, 2 after onError; idleUntil spins until it leaves 0, and only 1 counts as a
        // login.
        final int[] result = new int[1];
        // The backend's login (102) compares the password string it receives with the stored one
        // as is, and the reset (117) stores whatever it receives, so this must encrypt exactly as
        // the screens do.
        new UserApi(RuntimeEnvironment.getApplication()).loginUser(phone, null, PasswordUtils.encrypt(password), new DefaultDataCallback<User>() {
            @Override
            public void onData(int type, User data, PageData page) {
                result[0] = 1;
            }

            @Override
            public void onError(int type, int code, String message) {
                result[0] = 2;
            }
        });
        TestSupport.idleUntil(() -> result[0] != 0);
        return result[0] == 1;
    }

    /**
     * Type 2 is what the login link puts in the intent, and the reset screen is built from that
     * very intent. The settings route in the second test starts on the code page instead.
     */
    private ResetPwdActivity fromLogin() {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login, R.id.forget_pwd_txt);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("type", 0));
        return Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        String phone = LoginActivityTest.freshPhone();
        LoginActivityTest.register(phone, "oldpass1");
        ResetPwdActivity activity = fromLogin();
        Ui.type(activity, R.id.phone_edt, phone);
        // Next asks for a type "02" code; the backend's sendSms refuses that type for a phone that
        // is not registered, which is why the phone is registered first.
        Ui.click(activity, R.id.next_btn);
        TestSupport.idleUntil(() -> page(activity) == R.id.code_layout);
        // No button is tapped: typing the code is what moves the screen on. The backend's
        // validCode (116) consumes the code and lets this phone change its password once.
        Ui.type(activity, R.id.code_view, Backend.smsCode(phone, "02"));
        TestSupport.idleUntil(() -> page(activity) == R.id.password_layout);
        Ui.type(activity, R.id.new_password_edt, "newpass2");
        Ui.type(activity, R.id.confirm_password_edt, "newpass2");
        // The backend takes the new password (117) only once per code check, since it removes the
        // phone from resetAllowed as it does so.
        Ui.click(activity, R.id.commit_btn);
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The backend overwrote the stored password, so the old one must now fail.
        assertFalse(logsIn(phone, "oldpass1"));
        assertTrue(logsIn(phone, "newpass2"));
    }

    @Test
    public void fromSettingsTheCodeGoesToOwnPhoneAndWrongCodeOrMismatchStops() {
        String phone = LoginActivityTest.freshPhone();
        LoginActivityTest.register(phone, "oldpass1");
        // The user is logged in before settings is opened; the reset screen opened from there ends
        // by logging this session out (checked below).
        TestSupport.login(phone);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Ui.click(setup, R.id.set_login_pwd_layout);
        Intent intent = shadowOf(setup).getNextStartedActivity();
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        assertEquals(R.id.code_layout, page(activity));
        // The code request goes out by itself when the screen opens, so the test waits for the
        // backend to hold a type "02" code rather than tapping anything.
        TestSupport.idleUntil(() -> Backend.smsCode(phone, "02") != null);

        // Codes are six random digits (sendSms formats with %06d), so "000000" may be the right
        // one by chance; in that case "111111" is used instead.
        String wrong = Backend.smsCode(phone, "02").equals("000000") ? "111111" : "000000";
        Ui.type(activity, R.id.code_view, wrong);
        // The toast is checkSms's mismatch message. checkSms removes a code only on a match, so
        // the right code still works at the next step.
        TestSupport.idleUntil(() -> "验证码错误".equals(Ui.toast()));
        assertEquals(R.id.code_layout, page(activity));

        Ui.type(activity, R.id.code_view, Backend.smsCode(phone, "02"));
        TestSupport.idleUntil(() -> page(activity) == R.id.password_layout);
        Ui.type(activity, R.id.new_password_edt, "newpass2");
        Ui.type(activity, R.id.confirm_password_edt, "newpass3");
        Ui.click(activity, R.id.commit_btn);
        // The mismatch is caught on the screen itself: the toast is read right after Ui.click,
        // which only idles the main looper, with no wait for a backend answer.
        assertTrue("两次输入密码不一致".equals(Ui.toast()));
        Ui.type(activity, R.id.confirm_password_edt, "newpass2");
        Ui.click(activity, R.id.commit_btn);
        TestSupport.idleUntil(activity::isFinishing);
        // Opened from settings, the screen finishes with RESULT_OK and leaves the local session
        // logged out, although the new password works.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(UserSession.isLoggedIn());
        assertTrue(logsIn(phone, "newpass2"));
    }
}
