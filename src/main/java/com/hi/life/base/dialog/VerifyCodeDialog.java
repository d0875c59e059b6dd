/*
 * A bottom dialog for entering a verification code for the given phone number. Showing the dialog
 * raises the soft keyboard on the code view. Tapping the get-code text shows a toast with the
 * phone number and starts a 60-second countdown, and the text stays disabled until the countdown
 * ends. When the code view reports a complete entry, the code is passed to the CodeListener.
 */
package com.hi.life.base.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.widget.PasswordView;

import app.util3.ToastUtil;
import app.dialog.DialogController;

/**
 * 验证码对话框弹窗
 */
public class VerifyCodeDialog extends DialogController {
    @BindView(R.id.title_txt)
    public TextView  title_txt;
    @BindView(R.id.remind_txt)
    public TextView remind_txt;
    @BindView(R.id.get_code_txt)
    public TextView get_code_txt;
    @BindView(R.id.code_view)
    public PasswordView code_view;

    public String phone;
    public CodeListener listener;

    /**
     * At most one countdown runs at a time, because each new tap cancels the previous timer before
     * replacing it.
     */
    public CountDownTimer countDownTimer;


    public VerifyCodeDialog(Context context, String phone, CodeListener listener) {
        super(context, R.style.spawn_dialog_style);
        this.phone = phone;
        this.listener = listener;
        setContentLayout(R.layout.verify_code_dialog_layout);
    }


    @Override
    public void setupListeners() {
        super.setupListeners();
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        ButterKnife.bind(this, this.dialog);
    }

    @Override
    public void onShown() {
        super.onShown();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requires code_view to have been bound already by onInitViews.
        manager.showSoftInput(code_view, 0);

    }
    /**
     * 事件监听
     */
    @Override
    @OnClick({R.id.get_code_txt})
    public void onClick(View view) {
        if(view.getId() == R.id.get_code_txt){
            ToastUtil.showToast(context.getString(R.string.verify_code_already_send_to, phone));
            get_code_txt.setTextColor(context.getResources().getColor(R.color.content_gray_color));
            // Disabled and greyed out for the countdown so that it cannot be tapped again until
            // onFinish re-enables it.
            get_code_txt.setEnabled(false);
            if(countDownTimer!=null){
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(60 * 1000, 1000){
                @Override
                public void onFinish() {
                    // Restores the original label, colour and clickability once the full minute
                    // has passed.
                    get_code_txt.setText(R.string.get_verify_code);
                    get_code_txt.setTextColor(context.getResources().getColor(R.color.high_light_color));
                    get_code_txt.setEnabled(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 59400 ms remaining shows as 59.
                    get_code_txt.setText(context.getString(R.string.get_again_after_seconds, ""+millisUntilFinished/1000));
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Installed once the layout is ready; without it, completed codes would never reach the
        // CodeListener.
        code_view.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onChange(String oldPWD, String newPWD) {
            }

            @Override
            public void onComplete(String code) {
                // Only completion is forwarded, and change and input events are ignored. With a
                // null listener, the code is dropped.
                if(listener!=null){
                    listener.onCodeComplete(code);
                }
            }

            @Override
            public void onInput(String pwd) {
            }
        });
    }

    /**
     * 验证码回调
     */
    public interface CodeListener{
        /**
         * 完成
         * @param code
         */
        void onCodeComplete(String code);

    }



}
