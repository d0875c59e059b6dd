/*
 * Tests the enterprise authentication form. A licence image is uploaded, the form is submitted,
 * and reopening the screen in view mode loads the application locked for review. A second test
 * shows that the server refuses a form without a licence. A third test feeds the licence through a
 * content provider that gives no file path, so the screen must read the image through its uri. The
 * provider's picture file is static and must be written before the pick result is delivered.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.hi.life.AppToast;
import com.hi.life.TestSupport;
import com.hi.life.user.view.EnterpriseAuthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseAuthActivityTest {

    /** A gallery whose picks carry no file path: _data is null and the picture is read through the uri. */
    public static class PathlessGallery extends ContentProvider {
        /**
         * Set by the test before the provider is used; openFile serves this file for every uri.
         */
        static File picture;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has one row holding a single null value, which fits a one-column
            // projection such as _data. MatrixCursor rejects a row whose length differs from its
            // column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{null});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Flag 0 opens an empty form for a new application, while flag 1 reopens the screen and loads
     * the stored application, as the first test shows.
     */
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
        // Calls the image callback directly with a 4 by 4 bitmap and index 0, skipping the picker.
        // The upload is done once the view's enterprise model holds a licence image.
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
        // The fields fill in after an asynchronous load, so a non-empty name marks the load as
        // done.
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

    /** A licence picked from a gallery that gives no file path is read through its uri and uploaded. */
    @Test
    public void licenceFromAGalleryWithoutPathsIsUploaded() throws Exception {
        Registration.registerAndLogin("13811130003", null);
        EnterpriseAuthActivity activity = open(0);
        EnterpriseAuthView view = activity.presenter.getView();
        // A real PNG is written so that decoding the file through the provider yields a picture.
        PathlessGallery.picture = File.createTempFile("licence", ".png");
        try (OutputStream out = new FileOutputStream(PathlessGallery.picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority gallery.test matches the content uri handed back below, so the screen's
        // query and file open reach PathlessGallery.
        Robolectric.setupContentProvider(PathlessGallery.class, "gallery.test");

        TestSupport.click(view.licenseImg);
        // The second menu entry starts the image pick for a result, and that request is popped
        // next.
        activity.chooseDialog.menu2Text.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        // The test passes once the upload sets the licence image on the model.
        TestSupport.idleUntil(() -> view.enterprise.licenseImg != null);
    }
}
