/*
 * Lets a subclass get an image from the camera or the gallery, optionally cropped, and receive it
 * compressed through onImageResult. showChooseDialog records imageType and opens a two-item menu:
 * the camera item writes to a timestamped PNG under getImageDir, and the gallery item opens the
 * picker. onActivityResult handles the three request codes, sending camera and gallery results
 * straight to onImageResult or through startCrop, which sets cropUri for the crop result.
 * photoPath, imageType and cropUri carry state across these activity round trips.
 */
package com.lorsania.spawn.component;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import app.dialog.BottomMenuDialog;
import app.util2.BitmapUtils;
import app.util2.FileUtils;
import app.util2.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照或从相册选择图片功能
 */
public abstract class SpawnUploadActivity extends SpawnActivity {

    /** 裁剪输出地址 */
    public Uri cropUri;

    /** 选择方式弹窗 */
    public BottomMenuDialog chooseDialog;

    /** 图片类型，回调时原样返回 */
    public int imageType;

    /** 拍照保存路径 */
    public String photoPath = "";


    /**
     * 读取图片，必要时按拍摄角度旋转
     * @param path  图片路径
     * @return  图片
     */
    public final Bitmap loadBitmap(String path) {
        // Example: a photo with rotation 90 comes back from rotateBitmap, while one with rotation
        // 0 is decoded as stored.
        int degree = ImageUtils.readPictureDegree(path);
        if (degree == 0) {
            return BitmapFactory.decodeFile(path);
        }
        return ImageUtils.rotateBitmap(path, degree);
    }


    /**
     * 从地址读取图片
     * @param uri   图片地址
     * @return  图片
     */
    public final Bitmap readBitmap(Uri uri) throws IOException {
        // The stream is closed by try-with-resources whether decoding succeeds or throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }


    /**
     * 弹出选择方式
     * @param type  图片类型
     */
    public void showChooseDialog(int type) {
        // Set on every call, so the single cached dialog always reports the type of the latest
        // request.
        imageType = type;
        if (chooseDialog == null) {
            chooseDialog = new BottomMenuDialog(context, "\u62cd\u7167", "\u4ece\u76f8\u518c\u4e2d\u9009\u62e9", new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onMenu1Click() {
                    FileUtils.ensureDirectory(getImageDir());
                    // A new timestamped path is made on each tap, after the directory is created
                    // so the camera can write there; the 10001 result reads this same photoPath.
                    // File names are appended straight to getImageDir, so it must end with a path
                    // separator.
                    photoPath = getImageDir() + System.currentTimeMillis() + ".png";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileUtils.getFileUri(context, new File(photoPath)));
                    startActivityForResult(intent, 10001);
                }

                @Override
                public void onMenu2Click() {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 10002);
                }
            });
        }
        chooseDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 拍照
            case 10001:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // With cropping on, the photo file is handed to startCrop, and onImageResult waits
                // for the crop result instead.
                if (isCropEnabled()) {
                    startCrop(FileUtils.getFileUri(context, new File(photoPath)));
                    break;
                }
                onImageResult(BitmapUtils.compressBitmap(loadBitmap(photoPath)), imageType);
                break;
            // 相册
            case 10002:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    // Asks for the _data column, the file path, so the image can be read or
                    // cropped from disk; without one the picked uri itself is used.
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    cursor.moveToFirst();
                    String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                    if (isCropEnabled()) {
                        startCrop(path == null ? uri : FileUtils.getFileUri(context, new File(path)));
                    } else {
                        try {
                            // The IOException can come only from readBitmap; it is logged and no
                            // result is delivered.
                            onImageResult(BitmapUtils.compressBitmap(path == null ? readBitmap(uri) : loadBitmap(path)), imageType);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    cursor.close();
                }
                break;
            // 裁剪
            case 10003:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // startCrop sets cropUri before every crop it starts.
                if (cropUri != null) {
                    Bitmap bitmap;
                    try {
                        // The crop output is read from cropUri, not from the returned intent; a
                        // read failure is logged and nothing is delivered.
                        bitmap = readBitmap(cropUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    onImageResult(BitmapUtils.compressBitmap(bitmap), imageType);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 裁剪图片
     * @param uri   图片地址
     */
    public void startCrop(Uri uri) {
        if (uri == null) {
            return;
        }
        String path = uri.getPath();
        // Example with rotation 90: outputPath holds the rotated copy, which becomes the crop
        // input, and cropUri points at a separate crop_ file. With rotation 0, cropUri points at
        // outputPath itself.
        String outputPath = getImageDir() + System.currentTimeMillis() + ".png";
        // Reads the rotation from the file; a non-zero value is applied by saving a rotated PNG
        // copy and cropping that copy into a file of its own.
        int degree = ImageUtils.readPictureDegree(path);
        if (degree == 0) {
            cropUri = FileUtils.getFileUri(context, new File(outputPath));
        } else {
            cropUri = FileUtils.getFileUri(context, new File(getImageDir() + "crop_" + System.currentTimeMillis() + ".png"));
            Bitmap bitmap = ImageUtils.rotateBitmap(path, degree);
            if (bitmap != null) {
                FileUtils.ensureDirectory(getImageDir());
                try (FileOutputStream out = new FileOutputStream(new File(outputPath))) {
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        uri = FileUtils.getFileUri(context, new File(outputPath));
                    } else {
                        uri = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Requests a 1:1 crop scaled to 300 by 300 and written to cropUri as PNG.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the file uris are granted to the crop activity on the intent, with the
            // last argument false for the input and true for the output.
            FileUtils.grantUriPermissions(context, intent, uri, false);
            FileUtils.grantUriPermissions(context, intent, cropUri, true);
        }
        startActivityForResult(intent, 10003);
    }


    /**
     * 图片保存目录
     * @return  目录
     */
    public abstract String getImageDir();


    /**
     * 是否裁剪图片
     * @return  裁剪true
     */
    public boolean isCropEnabled() {
        // Returning true sends both camera and gallery images through startCrop before
        // onImageResult.
        return false;
    }


    /**
     * 得到图片时
     * @param bitmap    图片
     * @param type      图片类型
     */
    public abstract void onImageResult(Bitmap bitmap, int type);


}
