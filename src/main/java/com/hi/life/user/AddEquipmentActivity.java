/*
 * Offers two ways to start binding a device. One row opens BindEquActivity for manual entry. The
 * other launches a scanner under request code 1, and on success the scanned text is passed to
 * BindEquActivity as equipment_no. Taps reach onViewClicked through the generated binding.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;

public class AddEquipmentActivity extends Activity {

    @BindView(R.id.scan_qr_layout)
    public RelativeLayout equNumberLayout, scanQrLayout;

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.add_equipment);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code 1 that onViewClicked uses for the scan.
            case 1:
                // A cancelled scan opens nothing.
                if (resultCode == RESULT_OK) {
                    // The scanner returns its text in the SCAN_RESULT extra, and it is forwarded
                    // unchanged.
                    String scanResult = data.getStringExtra("SCAN_RESULT");
                    Intent intent = new Intent(context, BindEquActivity.class);
                    intent.putExtra("equipment_no", scanResult);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_equipment);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.equ_number_layout:
                startActivity(new Intent(context, BindEquActivity.class));
                break;
            case R.id.scan_qr_layout:
                // Starts whatever activity handles this action. Its result comes back to
                // onActivityResult under code 1.
                startActivityForResult(new Intent("com.hi.life.zxing.SCAN")
                        .putExtra("PROMPT_MESSAGE", "\u626b\u63cf\u8bbe\u5907\u6761\u7801"), 1);
                break;
        }
    }
}
