/*
 * Tests binding a WeChat identity to a phone number. The bind screen moves from the phone page to
 * the code page once a branch and number are given, and a correct SMS code creates the session and
 * opens home. A later WeChat login with the same identity, posted over EventBus to the login
 * screen, then logs in without asking for anything. The second test covers the branch rules: a
 * missing branch stops the code request, a registered number fills in and locks its own branch,
 * and changing the number unlocks it.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.model.bean.WXUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util2.SpUtils;
import app.util3.UserSession;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * The unionid is built from a fresh phone number, so each call yields a different WeChat
     * identity.
     */
    private static WXUserInfo weChatUser() {
        WXUserInfo info = new WXUserInfo();
        info.unionid = "union-" + LoginActivityTest.freshPhone();
        info.nickname = "微信用户";
        info.headimgurl = "http://img.example/a.png";
        return info;
    }

    private BindPhoneActivity start(WXUserInfo info) {
        TestSupport.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("object", info);
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    @Test
    public void newPhoneIsBoundAtChosenBranchAndWeChatThenLogsStraightIn() {
        WXUserInfo info = weChatUser();
        BindPhoneActivity activity = start(info);
        Ui.click(activity, R.id.branch_txt);
        // The branch picker is created only after the branch list loads, so the test waits for it
        // before tapping row 0, which selects branch b1.
        TestSupport.idleUntil(() -> activity.branchPicker != null);
        activity.branchPicker.listView.performItemClick(null, 0, 0);
        assertEquals("b1", activity.branchId);

        String phone = LoginActivityTest.freshPhone();
        ((EditText) activity.findViewById(R.id.phone_edt)).setText(phone);
        Ui.click(activity, R.id.next_step_btn);
        TestSupport.idleUntil(() -> ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getCurrentView().getId() == R.id.code_layout);
        // once the countdown ends, a code resent from the code page keeps the user there
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Ui.click(activity, R.id.send_sms_txt);
        // The resend button becomes disabled when a new countdown starts, and the flipper must
        // still show the code page.
        TestSupport.idleUntil(() -> !activity.findViewById(R.id.send_sms_txt).isEnabled());
        assertEquals(R.id.code_layout, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getCurrentView().getId());
        ((EditText) activity.findViewById(R.id.code_view)).setText(Backend.smsCode(phone, "03"));
        TestSupport.idleUntil(UserSession::isLoggedIn);
        assertEquals(phone, UserSession.getUserPhone());
        assertEquals("微信用户", UserSession.getUser().nickName);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the stored login state lets the login screen open as logged out, so the
        // EventBus post of the same WeChat info has to log the user back in on its own.
        SpUtils.put("login_state", false, RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EventBus.getDefault().post(info);
        TestSupport.idleUntil(login::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getUserPhone());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredPhoneKeepsItsBranchUntilTheNumberChangesAndMissingBranchStopsTheCode() {
        BindPhoneActivity activity = start(weChatUser());
        String phone = LoginActivityTest.freshPhone();
        ((EditText) activity.findViewById(R.id.phone_edt)).setText(phone);
        Ui.click(activity, R.id.next_step_btn);
        // The missing-branch toast is read without waiting, because it is shown before any server
        // call.
        assertTrue("请选择经销商".equals(Ui.toast()));

        // Registering the number gives it a branch, so tapping the branch field now looks the
        // number up and locks the field on that branch.
        LoginActivityTest.register(phone, "secret12");
        Ui.click(activity, R.id.branch_txt);
        TestSupport.idleUntil(() -> "该手机号已有所属网点，无需选择".equals(Ui.toast()));
        assertEquals("b1", activity.branchId);
        assertEquals("CD001", ((TextView) activity.findViewById(R.id.branch_txt)).getText().toString());
        assertFalse(activity.findViewById(R.id.branch_txt).isEnabled());

        // another number may be at another branch, so the branch can be chosen again
        ((EditText) activity.findViewById(R.id.phone_edt)).setText(LoginActivityTest.freshPhone());
        assertTrue(activity.findViewById(R.id.branch_txt).isEnabled());
        assertNull(activity.branchId);
    }
}
