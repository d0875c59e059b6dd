package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.hi.life.AppToast;
import com.hi.life.TestSupport;
import com.hi.life.user.view.EnterpriseAuthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseAuthActivityTest {

    private EnterpriseAuthActivity open(int applyFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseAuthActivity.class)
                .putExtra("enterprise_apply_flag", applyFlag);
        return Robolectric.buildActivity(EnterpriseAuthActivity.class, intent).setup().get();
    }

    /** Licence uploaded (10000), form submitted (121); reopened, the application loads (120) locked as under review. */
    @Test
    public void applyThenReopenShowsPendingReview() {
        Registration.registerAndLogin("13811130001", null);
        EnterpriseAuthActivity activity = open(0);
        EnterpriseAuthView view = activity.presenter.getView();
        activity.onImageResult(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 0);
        TestSupport.idleUntil(() -> view.enterprise.licenseImg != null);
        assertEquals(View.VISIBLE, view.delImg.getVisibility());

        view.nameEdt.setText("星河贸易有限公司");
        view.creditCodeEdt.setText("91110000TEST00001X");
        view.contactPersonEdt.setText("赵六");
        view.tel_edt.setText("13811130001");
        view.submitBtn.performClick();
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals("已提交申请，等待审核", AppToast.text());

        EnterpriseAuthView again = open(1).presenter.getView();
        TestSupport.idleUntil(() -> again.nameEdt.getText().length() > 0);
        assertEquals("星河贸易有限公司", again.nameEdt.getText().toString());
        assertEquals("审核中", again.check_state_txt.getText().toString());
        assertEquals(View.GONE, again.submitBtn.getVisibility());
        assertFalse(again.licenseImg.isClickable());
    }

    /** Without a licence image the server refuses the application and the screen stays open. */
    @Test
    public void submitWithoutLicenceIsRefused() {
        Registration.registerAndLogin("13811130002", null);
        EnterpriseAuthActivity activity = open(0);
        EnterpriseAuthView view = activity.presenter.getView();
        view.nameEdt.setText("无照公司");
        view.submitBtn.performClick();
        TestSupport.idleUntil(() -> "请上传营业执照".equals(AppToast.text()));
        assertFalse(activity.isFinishing());
        assertTrue(view.submitBtn.isShown());
    }
}
