/*
 * Shows the user's own account with a QR code for it and lets the user scan another person's code.
 * initView fills the account text from UserSession and draws the QR code into the image. Tapping
 * the code opens an encoder screen with the account as its data. Tapping the scan row starts a
 * scanner whose result comes back under request code 1 and is shown in a toast.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.hi.life.R;
import com.hi.life.base.activity.Activity;

import app.util2.ScreenUtils;
import app.util3.QrCodeUtil;
import app.util3.ToastUtil;
import app.util3.UserSession;

public class AddFriendActivity extends Activity {

    @BindView(R.id.my_account_txt)
    public TextView telAccountTxt, myAccountTxt;

    @BindView(R.id.account_qr_code_img)
    public ImageView accountQrCodeImg;

    @BindView(R.id.scan_qr_layout)
    public RelativeLayout contactsLayout, scanQrLayout;

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(R.string.add_friend);
        // My account, and its QR code drawn at the image's size; a tap opens it large.
        myAccountTxt.setText(UserSession.getUserPhone());
        // The size comes from the layout params, the width and height declared for the image, so
        // the bitmap is drawn at that declared size.
        accountQrCodeImg.setImageBitmap(QrCodeUtil.createQrCode(UserSession.getUserPhone(),
                accountQrCodeImg.getLayoutParams().width, accountQrCodeImg.getLayoutParams().height));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request code 1 matches the scan intent below. The scanned text is only shown as
                // a toast.
                if (resultCode == RESULT_OK) {
                    String scanResult = data.getStringExtra("SCAN_RESULT");
                    ToastUtil.showToast(scanResult);
                }

                break;
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // The base handler runs first for every click, before the switch below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.account_qr_code_img:
                // Launched by action string. The extras below give the text type, the on-screen
                // account text and the QR format to encode.
                Intent intent = new Intent("com.hi.life.zxing.ENCODE");
                // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET drops this screen from the task when the
                // task is reset from the launcher.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
                // Passes the CharSequence shown on screen, which initView filled from UserSession.
                intent.putExtra("ENCODE_DATA", myAccountTxt.getText());
                intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
                intent.putExtra("title", "\u6211\u7684\u4e8c\u7ef4\u7801");
                intent.putExtra("string",
                        "\u626b\u4e00\u626b\u4e0a\u65b9\u7684\u4e8c\u7ef4\u7801\uff0c\u52a0\u6211\u597d\u53cb");
                startActivity(intent);
                break;
            case R.id.scan_qr_layout:
                // The scanner is sized to the full screen in pixels, with the screen size read
                // once for the width and once for the height.
                startActivityForResult(new Intent("com.hi.life.zxing.SCAN")
                        .putExtra("SCAN_WIDTH", ScreenUtils.getScreenSize(context).x)
                        .putExtra("SCAN_HEIGHT", ScreenUtils.getScreenSize(context).y)
                        .putExtra("PROMPT_MESSAGE", "\u626b\u63cf\u7528\u6237\u4e8c\u7ef4\u7801"), 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
    }
}
