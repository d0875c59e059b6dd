/*
 * Shows the privacy policy in a dialog that cannot be cancelled by back press or outside touch, so
 * the confirm tap is the only way to close it. onInitViews binds the two TextViews with
 * ButterKnife, and onLayoutReady needs that binding done first because it makes this controller
 * their click listener. onClick opens the PDF viewer for the policy text; for confirm it dismisses
 * the dialog and then notifies the optional listener.
 */
package com.hi.life.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hi.life.PdfLoaderActivity;
import com.hi.life.R;

import app.dialog.DialogController;
import app.util2.ScreenUtils;

public class PrivacyPolicyDialog extends DialogController {
    @BindView(R.id.policy_txt)
    public TextView policy_txt;
    @BindView(R.id.confirm_txt)
    public TextView confirm_txt;

    public OnConfirmListener listener;

    public PrivacyPolicyDialog(Context ctx, OnConfirmListener listener) {
        super(ctx, R.style.spawn_alert_dialog);
        this.listener = listener;
        setContentLayout(R.layout.layout_privacy_dialog);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        policy_txt.setOnClickListener(this);
        confirm_txt.setOnClickListener(this);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The width is 5/6 of the screen width, multiplied before dividing to limit integer
        // truncation: 1080 px gives 5400 / 6 = 900 px. The height wraps the content.
        getWindow().setLayout(ScreenUtils.getScreenSize(context).x * 5 / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        ButterKnife.bind(this, getDialog());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm_txt: {
                dismiss();
                // A null listener only skips the callback; the dialog is already dismissed either
                // way.
                if (listener != null) listener.onConfirm();
                break;
            }
            case R.id.policy_txt: {
                // The dialog is not dismissed here, so it is still open when the viewer returns.
                PdfLoaderActivity.start(context, "", 1.0F, "");
                break;
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
