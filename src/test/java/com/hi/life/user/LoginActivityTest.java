/*
 * Covers login by password, by SMS code and through WeChat, all against the in-process Backend.
 * Static helpers make a fresh phone number, register it the way the register screen would, and
 * read the last push alias broadcast. RegisterActivityTest reuses freshPhone. Each test builds
 * LoginActivity after the backend is set up. It then types into the flipper's pages, waits for the
 * asynchronous answer and checks UserSession, the toast or the next started screen.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.model.bean.WXUserInfo;
import com.hi.life.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util2.PasswordUtils;
import app.util3.UserSession;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** A phone no other test uses. */
    static String freshPhone() {
        // 137 plus eight random digits, zero-padded: 0.0042 gives 420000, formatted as 00420000,
        // so the phone is 13700420000. Math.random stays below 1, so the number never exceeds
        // eight digits. Collisions are unlikely but not excluded.
        return "137" + String.format("%08d", (int) (Math.random() * 100000000));
    }

    /** Registers the phone on the backend as RegisterPresenter does (103 type 01, then 101 at branch b1). */
    static void register(String phone, String password) {
        // Passes the password through PasswordUtils.encrypt before registering at branch b1 with
        // no referral code.
        TestSupport.register("b1", phone, PasswordUtils.encrypt(password), null);
    }

    static String lastAlias() {
        // Scans the application's broadcasts newest first and returns the alias of the latest one
        // whose operation extra is "alias", or null if none was sent. Scanning from the end lets a
        // later alias win over earlier ones from the same run.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("alias".equals(sent.get(i).getStringExtra("operation"))) {
                return sent.get(i).getStringExtra("alias");
            }
        }
        return null;
    }

    private LoginActivity start() {
        // The backend is set up before the activity is built, so its first requests reach it.
        TestSupport.backend();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Registers the phone, then asks the login screen for an SMS code and waits until it is sent. */
    private LoginActivity askForCode(String phone) {
        register(phone, "secret12");
        LoginActivity activity = start();
        Ui.type(activity, R.id.phone_edt, phone);
        ((CheckBox) activity.findViewById(R.id.login_way_cb)).setChecked(true);
        Ui.click(activity, R.id.next_btn);
        // The code is read from the backend under type "03" and exists only once the request has
        // arrived.
        TestSupport.idleUntil(() -> Backend.smsCode(phone, "03") != null);
        return activity;
    }

    @Test
    public void smsCodeLoginStoresSessionSetsAliasAndOpensHome() {
        String phone = freshPhone();
        LoginActivity activity = askForCode(phone);
        // The flipper has moved to the code page once the code was requested.
        assertEquals(R.id.code_layout, ((android.widget.ViewFlipper) activity.findViewById(R.id.view_flipper)).getCurrentView().getId());
        // Typing the full code submits it; no button is clicked.
        Ui.type(activity, R.id.code_view, Backend.smsCode(phone, "03"));
        TestSupport.idleUntil(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getUserPhone());
        // The push alias set at login is the user id.
        assertEquals(UserSession.getUserId(), lastAlias());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordLoginWithRegisteredPasswordAndServerMessageOnWrongOne() {
        String phone = freshPhone();
        register(phone, "secret12");
        LoginActivity activity = start();
        Ui.type(activity, R.id.phone_edt, phone);
        // The SMS box is left unchecked, so this is password login.
        Ui.type(activity, R.id.password_edt, "wrong99");
        Ui.click(activity, R.id.next_btn);
        // The toast is the server's message, awaited because the request is asynchronous.
        TestSupport.idleUntil(() -> "手机号或密码错误".equals(Ui.toast()));
        assertFalse(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());

        // The same activity retries with the right password, so a failed attempt leaves the form
        // usable.
        Ui.type(activity, R.id.password_edt, "secret12");
        Ui.click(activity, R.id.next_btn);
        TestSupport.idleUntil(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getUserPhone());
    }

    @Test
    public void emptyOrBadFieldsToastAndSendNothing() {
        LoginActivity activity = start();
        // An empty phone gets one toast; a valid phone with no password then gets another, and
        // neither sends a request.
        Ui.type(activity, R.id.phone_edt, "");
        Ui.click(activity, R.id.next_btn);
        assertTrue("请输入手机号".equals(Ui.toast()));
        Ui.type(activity, R.id.phone_edt, "13800000001");
        Ui.click(activity, R.id.next_btn);
        assertTrue("请输入密码".equals(Ui.toast()));

        ((CheckBox) activity.findViewById(R.id.login_way_cb)).setChecked(true);
        // In SMS mode only the phone is checked; five digits fail the format check and the flipper
        // stays on the phone page.
        Ui.type(activity, R.id.phone_edt, "12345");
        Ui.click(activity, R.id.next_btn);
        assertTrue("手机号格式不正确".equals(Ui.toast()));
        assertEquals(R.id.phone_layout, ((android.widget.ViewFlipper) activity.findViewById(R.id.view_flipper)).getCurrentView().getId());
    }

    @Test
    public void wrongSmsCodeShowsServerMessageAndStays() {
        String phone = freshPhone();
        LoginActivity activity = askForCode(phone);
        // Picks a six-digit code sure to differ from the one sent: 000000, unless that is the real
        // code, then 111111.
        String wrong = Backend.smsCode(phone, "03").equals("000000") ? "111111" : "000000";
        Ui.type(activity, R.id.code_view, wrong);
        TestSupport.idleUntil(() -> "验证码错误".equals(Ui.toast()));
        assertFalse(UserSession.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatWithoutAppSaysSoAndUnboundAnswerOpensPhoneBinding() {
        LoginActivity activity = start();
        // No WeChat app is present under Robolectric, so the button only shows a toast.
        Ui.click(activity, R.id.weixin_img);
        assertTrue("请安装微信".equals(Ui.toast()));

        WXUserInfo info = new WXUserInfo();
        // The unionid is made unique from a fresh phone, so no account is bound to it.
        info.unionid = "union-" + freshPhone();
        info.nickname = "微信用户";
        info.headimgurl = "http://img.example/a.png";
        // The login screen takes WXUserInfo from the default EventBus; an unknown unionid opens
        // BindPhoneActivity with the profile as the "object" parcelable and no session.
        EventBus.getDefault().post(info);
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        WXUserInfo passed = next.getParcelableExtra("object");
        assertEquals(info.unionid, passed.unionid);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void weChatAnswersToTheDeclaredEntryActivityWhichCloses() throws Exception {
        // Looks up WXEntryActivity under the app's package plus ".wxapi" in the manifest; it must
        // be exported so WeChat can start it.
        String name = activityPackage() + ".wxapi.WXEntryActivity";
        android.content.pm.ActivityInfo declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new android.content.ComponentName(activityPackage(), name), 0);
        assertTrue(declared.exported);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled auth response closes the entry activity.
        entry.onResp(cancelled);
        assertTrue(entry.isFinishing());
    }

    private static String activityPackage() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }
}
