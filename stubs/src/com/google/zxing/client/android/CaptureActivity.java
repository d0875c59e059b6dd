/* Stand-in for ZXing's scan screen (the app starts it by the action com.hi.life.zxing.SCAN): hands on
 * to the served zxing-android-embedded CaptureActivity, which reads the scan extras (PROMPT_MESSAGE)
 * only under ZXing's own action, so the app's intent is passed on under that action. */
package com.google.zxing.client.android;

import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIntent(new Intent(getIntent()).setAction(Intents.Scan.ACTION));
        super.onCreate(savedInstanceState);
    }
}
