/*
 * Drives the add-friend screen for a logged-in account in two stages. It first reads back the QR
 * bitmap the screen draws and decodes it with ZXing to prove the bitmap holds the account. It then
 * follows the two hand-overs the screen starts for a result: one to an encode screen and one to a
 * scan screen. Both intents are popped from the shadow activity's started-for-result queue, so
 * they must be taken in the same order as the clicks that start them.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hi.life.R;
import com.hi.life.AppToast;
import com.hi.life.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {

    /** My account is shown with its QR code, tapping it hands the account to the encoder, and a scanned code comes back as a toast; both screens are declared. */
    @Test
    public void myCodeDrawnAndScanHandedOver() throws Exception {
        TestSupport.login("13800000001");
        AddFriendActivity activity = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        assertEquals("13800000001", activity.myAccountTxt.getText().toString());
        Bitmap qr = ((BitmapDrawable) activity.accountQrCodeImg.getDrawable()).getBitmap();
        // The drawn code is scaled up four times and framed by a 20-pixel white margin so the
        // reader can find its finder patterns. A 100-pixel bitmap gives fw = 100 * 4 + 40 = 440.
        // The frame is fw by fw, so the code is taken to be square.
        int w = qr.getWidth(), h = qr.getHeight(), scale = 4, pad = 20, fw = w * scale + 2 * pad;
        int[] src = new int[w * h];
        qr.getPixels(src, 0, w, 0, 0, w, h);
        int[] pixels = new int[fw * fw];
        java.util.Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < h * scale; y++) {
            for (int x = 0; x < w * scale; x++) {
                // This is a nearest-neighbour copy: target pixel (9, 5) of the scaled area reads
                // source pixel (2, 1), so each source pixel fills a 4 by 4 block shifted by pad.
                pixels[(y + pad) * fw + x + pad] = src[(y / scale) * w + x / scale];
            }
        }
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(fw, fw, pixels)))).getText();
        assertEquals("13800000001", decoded);

        // With checking on, starting an activity that the manifest does not declare fails, which
        // is how the test shows both screens are declared.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.accountQrCodeImg.performClick();
        Intent encode = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.hi.life.zxing.ENCODE", encode.getAction());
        assertEquals("13800000001", encode.getCharSequenceExtra("ENCODE_DATA").toString());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.scan_qr_layout).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(scan);
        assertEquals("com.hi.life.zxing.SCAN", scan.intent.getAction());
        // receiveResult matches the scan intent to its request and delivers the result as if the
        // scanner had returned it.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "13800000002"));
        assertEquals("13800000002", AppToast.text());
    }
}
