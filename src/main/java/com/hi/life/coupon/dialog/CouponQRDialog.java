/*
 * Dialog whose only content is a QR image of the coupon id, sized to two thirds of the screen
 * width; tapping the image dismisses it.
 */
package com.hi.life.coupon.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.hi.life.model.bean.Coupon;

import app.dialog.DialogController;
import app.util3.QrCodeUtil;

/**
 * Shows the QR code of a coupon for the shop to scan; a tap closes it.
 */
public class CouponQRDialog extends DialogController {

    public Coupon coupon;

    public CouponQRDialog(Context context, Coupon coupon) {
        super(context, 0);
        this.coupon = coupon;
        // Example: a 1080-pixel-wide screen gives 1080 * 2 / 3 = 720, so the code is 720x720; the
        // integer math rounds down.
        int size = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        ImageView qrImage = new ImageView(context);
        qrImage.setImageBitmap(QrCodeUtil.createQrCode(coupon.id, size, size));
        // The dialog itself is the click listener, so any tap on the image reaches onClick below
        // and closes it.
        qrImage.setOnClickListener(this);
        dialog.setContentView(qrImage);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
