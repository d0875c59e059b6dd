/* Stand-in for ZXing's encode screen (the app starts it by the action com.hi.life.zxing.ENCODE; no
 * served package holds one): shows ENCODE_DATA as the barcode ENCODE_FORMAT names, drawn with ZXing,
 * under the "title" and over the "string" it is given. */
package com.google.zxing.client.android.encode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Unlike ZXing's own screen, it reads no ENCODE_TYPE, so ENCODE_DATA is always drawn as plain
 * content, and it offers no share menu.
 */
public class EncodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        ImageView codeImage = new ImageView(this);
        TextView string = new TextView(this);
        string.setText(getIntent().getStringExtra("string"));
        string.setTextColor(Color.DKGRAY);
        string.setGravity(Gravity.CENTER);
        layout.addView(title);
        layout.addView(codeImage);
        layout.addView(string);
        setContentView(layout);

        CharSequence data = getIntent().getCharSequenceExtra("ENCODE_DATA");
        String format = getIntent().getStringExtra("ENCODE_FORMAT");
        int size = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(data == null ? "" : data.toString(),
                    format == null ? BarcodeFormat.QR_CODE : BarcodeFormat.valueOf(format), size, size);
            int width = matrix.getWidth(), height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            codeImage.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (WriterException | IllegalArgumentException e) {
            // A failed encoding or an unknown format name only leaves the image empty, where
            // ZXing's screen shows an error message.
            e.printStackTrace();
        }
    }
}
