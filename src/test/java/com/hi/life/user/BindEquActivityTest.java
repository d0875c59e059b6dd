/*
 * Covers binding a device to a freshly registered account. The add-equipment screen either scans a
 * code or opens the bind screen for typed entry. The bind screen checks the number with the
 * server, asks for a code in a dialog and finishes once the device is bound, after which the
 * equipment list shows the device. Each test registers a different phone number.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.hi.life.R;
import com.hi.life.AppToast;
import com.hi.life.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BindEquActivityTest {

    /** Scan screen with its prompt → scan hand-over → bind screen with the scanned number → checked (602) → code dialog → bound (601) → listed in my equipment (603). */
    @Test
    public void scannedDeviceBoundAndListed() {
        Registration.registerAndLogin("13811130021", null);
        AddEquipmentActivity add = Robolectric.buildActivity(AddEquipmentActivity.class).setup().get();
        // With activity checking on, the scan intent must resolve through the manifest, and the
        // next lines confirm it resolves to the ZXing CaptureActivity.
        shadowOf(add.getApplication()).checkActivities(true);
        add.findViewById(R.id.scan_qr_layout).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        assertEquals("com.hi.life.zxing.SCAN", scan.intent.getAction());
        assertEquals(CaptureActivity.class.getName(), add.getPackageManager().resolveActivity(scan.intent, 0).activityInfo.name);
        // Camera permission is granted before the capture screen is built, so it starts as it
        // would after the user allowed the camera.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The capture screen is started with a copy of the scan intent, and the status text it
        // shows comes from that intent.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent(scan.intent)).setup().get();
        assertEquals("扫描设备条码", capture.<TextView>findViewById(com.google.zxing.client.android.R.id.zxing_status_view).getText().toString());
        // The scan result is delivered as the answer to the scan request, and the add screen
        // responds by starting the bind screen with the scanned number.
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "EQ20001"));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(BindEquActivity.class.getName(), next.getComponent().getClassName());

        BindEquActivity bind = Robolectric.buildActivity(BindEquActivity.class, next).setup().get();
        assertEquals("EQ20001", bind.equNumberEdt.getText().toString());
        bind.confirmBtn.performClick();
        // The verify dialog appears only after the server check answers, and the check result text
        // then shows the device name.
        TestSupport.idleUntil(() -> bind.verifyDialog != null);
        assertEquals("智能饮水机", bind.checkResultTxt.getText().toString());
        // No button is pressed: entering the code in the dialog is enough to bind, after which the
        // bind screen finishes.
        bind.verifyDialog.code_view.setText("123456");
        TestSupport.idleUntil(bind::isFinishing);

        EquipmentsActivity mine = Robolectric.buildActivity(EquipmentsActivity.class).setup().get();
        TestSupport.idleUntil(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("智能饮水机", mine.getAdapter().getItem(0).deviceName);
    }

    /** A typed number that names no device, or one already bound, is refused and no code is asked. */
    @Test
    public void unknownOrBoundNumberRefused() {
        Registration.registerAndLogin("13811130022", null);
        AddEquipmentActivity add = Robolectric.buildActivity(AddEquipmentActivity.class).setup().get();
        add.findViewById(R.id.equ_number_layout).performClick();
        BindEquActivity bind = Robolectric.buildActivity(BindEquActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        assertEquals("", bind.equNumberEdt.getText().toString());
        // An unknown number, here with spaces around it, gets the no-device toast and no dialog.
        bind.equNumberEdt.setText(" NOPE ");
        bind.confirmBtn.performClick();
        TestSupport.idleUntil(() -> "设备不存在".equals(AppToast.text()));
        assertNull(bind.verifyDialog);

        // EQ20002 is bound here first so that the second bind screen below meets an already bound
        // number.
        bind.equNumberEdt.setText("EQ20002");
        bind.confirmBtn.performClick();
        TestSupport.idleUntil(() -> bind.verifyDialog != null);
        bind.verifyDialog.code_view.setText("123456");
        TestSupport.idleUntil(bind::isFinishing);

        // The number arrives through the equipment_no extra, which prefills the field.
        BindEquActivity again = Robolectric.buildActivity(BindEquActivity.class,
                new Intent().putExtra("equipment_no", "EQ20002")).setup().get();
        again.confirmBtn.performClick();
        TestSupport.idleUntil(() -> "设备已被绑定".equals(AppToast.text()));
        assertNull(again.verifyDialog);
        assertFalse(again.isFinishing());
        // A refused check opens no dialog and also leaves the result text empty.
        assertTrue(again.checkResultTxt.getText().length() == 0);
    }
}
