/*
 * Binds a device by its number. The number is typed in, or prefilled from the "equipment_no"
 * extra, and confirm asks BindEquPresenter to check it. On result 602 the device name is shown and
 * a verification-code dialog opens; finishing the code calls bindEqu, and result 601 closes the
 * dialog and the screen. The activity serves as the PageView the presenter reads the number from
 * through getEquNumber.
 */
package com.hi.life.user;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.base.dialog.VerifyCodeDialog;
import com.hi.life.model.bean.Equipment;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.presenter.BindEquPresenter;

import app.view.PageView;
import app.util3.ToastUtil;
import app.adapter.SimpleTextWatcher;

public class BindEquActivity extends Activity implements PageView {

    @BindView(R.id.equ_number_edt)
    public EditText equNumberEdt;
    @BindView(R.id.check_result_txt)
    public TextView checkResultTxt;
    @BindView(R.id.confirm_btn)
    public Button confirmBtn;

    /**
     * Created once, on the first refresh, and reused after that.
     */
    public VerifyCodeDialog verifyDialog;
    public BindEquPresenter bindEquPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_equ);
    }

    @Override
    public void initData() {
        super.initData();
        setTitleText(R.string.bind_equipment);
        // Prefilled from the intent; the field may start empty.
        equNumberEdt.setText(getIntent().getStringExtra("equipment_no"));
        bindEquPresenter = new BindEquPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        equNumberEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any edit clears the last check result, so a device name is not left showing
                // under a different number.
                checkResultTxt.setText("");
            }
        });
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                bindEquPresenter.checkEquNumber();
                break;
        }
    }

    @Override
    public void onData(int requestCode, Object data, PageData page) {
        super.onData(requestCode, data, page);
        switch (requestCode) {
            // the number names a device that can be bound
            case 602:
                checkResultTxt.setText(((Equipment) data).deviceName);
                // Here refresh only opens the verification dialog.
                refresh();
                break;
            // bound
            case 601:
                // By the time 601 arrives, the dialog has been built in refresh after 602.
                verifyDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public String getEquNumber() {
        // The number is trimmed, so " A1 " is sent as "A1".
        return equNumberEdt.getText() == null ? null : equNumberEdt.getText().toString().trim();
    }

    @Override
    public void refresh() {
        // Reusing the dialog stops taps from stacking new dialogs.
        if (verifyDialog == null) {
            verifyDialog = new VerifyCodeDialog(context, "100000000000", new VerifyCodeDialog.CodeListener() {
                @Override
                public void onCodeComplete(String code) {
                    ToastUtil.showToast(code);
                    // bindEqu reads the number again through getEquNumber.
                    bindEquPresenter.bindEqu();
                }
            });
        }
        verifyDialog.show();
    }
}
