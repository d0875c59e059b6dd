package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * JPEG helpers for uploading images.
 */
public class BitmapUtils {

    /**
     * Largest upload, in bytes, that compressBitmap aims for.
     */
    public static final int MAX_SIZE = 200 * 1024;

    /**
     * Re-encodes the image as JPEG, lowering the quality in steps of 10 until it fits MAX_SIZE (or
     * the quality reaches 10), and returns the decoded result.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // At most ten encodings (quality 100 down to 10). At quality 10 the loop stops even if the
        // result is still over MAX_SIZE.
        while (out.size() > MAX_SIZE && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The image as JPEG bytes in Base64 without line breaks, as the upload request carries it.
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always quality 100. MAX_SIZE is not applied here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
