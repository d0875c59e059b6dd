/*
 * Covers registration. RegisterActivity moves through a ViewFlipper from the invite-code page to
 * the phone page to the code page, and page() reads which child is current. The tests choose a
 * branch either from the picker or from a referrer's invite code. SMS codes of type "01" are read
 * from the Backend, and a successful sign-up must log the user in at that branch and open home.
 * The last test checks the field rules, the duplicate phone refusal and the user agreement link.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.hi.life.PdfLoaderActivity;
import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.user.view.RegisterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util3.UserSession;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity start() {
        // The backend is set up before the activity is built, so its first requests reach it.
        TestSupport.backend();
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private static int page(android.app.Activity activity) {
        // Returns the id of the flipper's current child, which names the page.
        return ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getCurrentView().getId();
    }

    /** Fills the phone page, then types the SMS code the backend sent, and waits for the screen to finish. */
    private static void signUp(RegisterActivity activity, String phone) {
        Ui.type(activity, R.id.phone_edt, phone);
        Ui.type(activity, R.id.password_edt, "secret12");
        Ui.click(activity, R.id.next_btn);
        TestSupport.idleUntil(() -> page(activity) == R.id.code_layout);
        Ui.type(activity, R.id.code_view, Backend.smsCode(phone, "01"));
        TestSupport.idleUntil(activity::isFinishing);
    }

    @Test
    public void registerAtBranchThenLogsInAndOpensHome() {
        RegisterActivity activity = start();
        RegisterView view = (RegisterView) activity.presenter.view;
        // Skipping the invite code moves to the phone page, where a branch must be picked.
        Ui.click(activity, R.id.next_step_txt);
        assertEquals(R.id.phone_layout, page(activity));
        Ui.click(activity, R.id.branch_txt);
        // The picker appears only after the branch list loads; of its two entries, position 1 is
        // CX002.
        TestSupport.idleUntil(() -> view.branchPicker != null);
        assertEquals(2, view.branchPicker.listView.getAdapter().getCount());
        view.branchPicker.listView.performItemClick(null, 1, 1);
        assertEquals("CX002", ((android.widget.TextView) activity.findViewById(R.id.branch_txt)).getText().toString());

        // a code resent from the code page, once the countdown ends, keeps the user there
        String phone = LoginActivityTest.freshPhone();
        Ui.type(activity, R.id.phone_edt, phone);
        Ui.type(activity, R.id.password_edt, "secret12");
        Ui.click(activity, R.id.next_btn);
        TestSupport.idleUntil(() -> page(activity) == R.id.code_layout);
        // Advances the clock 61 seconds, past the resend countdown, so the resend link works
        // again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Ui.click(activity, R.id.send_sms_txt);
        // A resend shows a toast and keeps the code page; the code typed next is the latest one
        // the backend holds.
        TestSupport.idleUntil(() -> "验证码已发送".equals(Ui.toast()));
        assertEquals(R.id.code_layout, page(activity));
        Ui.type(activity, R.id.code_view, Backend.smsCode(phone, "01"));
        TestSupport.idleUntil(activity::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        // Picking CX002 stored branch b2 in the session.
        assertEquals("b2", UserSession.getBranchId());
        assertEquals(phone, UserSession.getUserPhone());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteCodeTakesReferrersBranchAndWrongCodeSaysSo() {
        RegisterActivity activity = start();
        // An unknown code shows a toast and keeps the invite page.
        Ui.type(activity, R.id.invite_code_view, "R99999");
        TestSupport.idleUntil(() -> "邀请码错误".equals(Ui.toast()));
        assertEquals(R.id.invite_code_layout, page(activity));

        // A real referrer at branch b2: its code moves on to the phone page, fixes the branch to
        // b2 and hides the branch picker.
        String referrer = Registration.registerAndLogin(LoginActivityTest.freshPhone(), null, "b2").referralCode;
        Ui.type(activity, R.id.invite_code_view, referrer);
        TestSupport.idleUntil(() -> page(activity) == R.id.phone_layout);
        assertEquals("b2", ((RegisterView) activity.presenter.view).getBranchId());
        assertEquals(View.GONE, activity.findViewById(R.id.branch_txt).getVisibility());

        String phone = LoginActivityTest.freshPhone();
        signUp(activity, phone);
        assertEquals(phone, UserSession.getUserPhone());
        assertEquals("b2", UserSession.getBranchId());
    }

    @Test
    public void fieldRulesAndUserAgreement() {
        RegisterActivity activity = start();
        Ui.click(activity, R.id.next_step_txt);
        // With no branch chosen, next only shows a toast.
        Ui.click(activity, R.id.next_btn);
        assertTrue("请选择".equals(Ui.toast()));
        ((RegisterView) activity.presenter.view).branchId = "b1";
        Ui.type(activity, R.id.phone_edt, "13800000009");
        Ui.type(activity, R.id.password_edt, "12345");
        // The visibility box switches the password field's input class to plain text.
        Ui.click(activity, R.id.pwd_visible_cb);
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) activity.findViewById(R.id.password_edt)).getInputType() & InputType.TYPE_MASK_CLASS);
        // Five characters break the password rule named in the toast.
        Ui.click(activity, R.id.next_btn);
        assertTrue("密码为6-20位字母或数字的组合".equals(Ui.toast()));
        // 13800000001 is the account other tests log in with, so the server refuses it as
        // registered and the page stays.
        Ui.type(activity, R.id.phone_edt, "13800000001");
        Ui.type(activity, R.id.password_edt, "secret12");
        Ui.click(activity, R.id.next_btn);
        TestSupport.idleUntil(() -> "该手机号已注册".equals(Ui.toast()));
        assertEquals(R.id.phone_layout, page(activity));
        assertFalse(UserSession.isLoggedIn());

        // The agreement link opens the PDF screen with a "title" extra.
        Ui.click(activity, R.id.register_protocol_txt);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfLoaderActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("用户协议", pdf.getStringExtra("title"));
    }
}
