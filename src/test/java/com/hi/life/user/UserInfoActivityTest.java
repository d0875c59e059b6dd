/*
 * Tests the profile screen: the avatar goes through the camera and crop intents and is uploaded,
 * the text fields, birthday and gender are saved, and the saved user is read back with
 * UserApi.getCurrentUser. No camera or cropper runs; the test writes the files they would write
 * and answers with receiveResult. The backend's upload (10000) keeps the bytes in memory and
 * returns a URL under base + "files/", which the photoUrl waits look for.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.TestSupport;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.user.view.UserInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import app.api.UserApi;
import app.common.data.CacheDirs;
import app.net.DefaultDataCallback;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Closes the stream it is given, so callers can pass a new FileOutputStream inline.
     */
    private static void png(OutputStream out) throws Exception {
        try (OutputStream o = out) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void cameraAvatarAndFieldsAreSavedToTheServer() throws Exception {
        // CacheDirs is built once per JVM; point this test's storage at it, as on a device where it never moves.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(CacheDirs.rootDir).getParent().getParent());
        String phone = LoginActivityTest.freshPhone();
        Registration.registerAndLogin(phone, null);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoView view = (UserInfoView) activity.userInfoPresenter.view;
        // The backend names a new user with the last four digits of the phone; substring(7) equals
        // those only for 11-digit phones, e.g. "13800000001" gives "0001".
        String shown = "用户" + phone.substring(7);
        TestSupport.idleUntil(() -> shown.equals(view.nickname_edt.getText().toString()));

        Ui.click(activity, R.id.icon_img);
        // menu1Text is the camera choice here, as the IMAGE_CAPTURE assert shows.
        activity.chooseDialog.menu1Text.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The directory is made and the photo written where photoPath points, then the camera
        // answer is RESULT_OK with no data.
        new File(activity.photoPath).getParentFile().mkdirs();
        png(new FileOutputStream(activity.photoPath));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // cropUri's path begins with "/external/"; the rest is resolved under the external storage
        // directory set at the start of the test, where the crop output is expected.
        png(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), activity.cropUri.getPath().substring("/external/".length()))));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // Only an uploaded file gets a URL containing "/files/", so this waits for the upload to
        // finish.
        TestSupport.idleUntil(() -> view.photoUrl != null && view.photoUrl.contains("/files/"));

        view.nickname_edt.setText("小明");
        ((EditText) activity.findViewById(R.id.intro_edt)).setText("爱喝茶");
        view.birthday_txt.setText("1995-05-06");
        Ui.click(activity, R.id.gender_txt);
        // Position 0 of the gender picker; the server later holds gender 2 for this choice.
        view.genderPicker.listView.performItemClick(null, 0, 0);
        assertEquals("男", ((TextView) activity.findViewById(R.id.gender_txt)).getText().toString());
        // The top-right text saves; the screen finishes and the success toast shows.
        Ui.click(activity, R.id.top_right_txt);
        TestSupport.idleUntil(activity::isFinishing);
        assertTrue("保存信息成功".equals(Ui.toast()));

        final User[] saved = new User[1];
        // Only onData is overridden, so an error answer leaves saved[0] null and idleUntil keeps
        // waiting.
        new UserApi(RuntimeEnvironment.getApplication()).getCurrentUser(new DefaultDataCallback<User>() {
            @Override
            public void onData(int type, User data, PageData page) {
                saved[0] = data;
            }
        });
        TestSupport.idleUntil(() -> saved[0] != null);
        assertEquals("小明", saved[0].nickName);
        assertEquals("爱喝茶", saved[0].introduce);
        assertEquals("1995-05-06", saved[0].birthday);
        assertEquals(2, saved[0].gender);
        assertEquals(view.photoUrl, saved[0].photo);
        // The backend builds upload URLs as base + "files/" + name, so the saved photo points at
        // it.
        assertTrue(saved[0].photo.startsWith(TestSupport.backend()));
    }

    /** A photo stored turned (EXIF 90 degrees), as a file uri before Android 7 gives it: a turned copy is cropped into a file of its own and uploaded. */
    @Test
    public void turnedPhotoIsCroppedIntoItsOwnFile() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(CacheDirs.rootDir).getParent().getParent());
        Registration.registerAndLogin(LoginActivityTest.freshPhone(), null);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UserInfoView view = (UserInfoView) activity.userInfoPresenter.view;
        // An 8x4 JPEG whose EXIF orientation is then set to 90 degrees through ExifInterface.
        File photo = new File(activity.getImageDir(), "turned.jpg");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        activity.startCrop(Uri.fromFile(photo));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop's input and the cropUri it writes to must differ, so the cropper never reads
        // and writes one file at once.
        assertNotEquals(crop.getData(), activity.cropUri);
        png(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), activity.cropUri.getPath().substring("/external/".length()))));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> view.photoUrl != null && view.photoUrl.contains("/files/"));
    }
}
