/*
 * Runs a multi-step registration screen whose steps sit in a ViewFlipper. Finishing the invite
 * code calls checkInviteCode, and a 126 result stores the branch id, advances the flipper and
 * hides the branch chooser. Tapping the branch text loads a branch list once (request 214) and
 * shows it in a reusable dialog. Picking a branch sets branchId as well. The getters hand trimmed
 * input to the presenter. Finishing the SMS code calls register, and request 126's errors get a
 * dedicated message for code 300.
 */
package com.hi.life.user.view;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.PdfLoaderActivity;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Branch;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.result.InviteCodeBranch;
import com.hi.life.user.presenter.RegisterPresenter;
import com.hi.life.widget.PasswordView;

import app.dialog.ListDialog;
import app.util2.ToastUtils;
import app.util3.ToastUtil;

import java.util.List;

public class RegisterView extends ViewImpl<RegisterPresenter> {

    @BindView(R.id.invite_code_view)
    public PasswordView invite_code_view;

    @BindView(R.id.next_step_txt)
    public TextView next_step_txt;

    @BindView(R.id.invite_code_layout)
    public LinearLayout invite_code_layout;

    @BindView(R.id.branch_txt)
    public TextView branch_txt;

    @BindView(R.id.phone_edt)
    public ClearEditText phone_edt;

    @BindView(R.id.send_sms_txt)
    public TextView send_sms_txt;

    @BindView(R.id.password_edt)
    public ClearEditText password_edt;

    @BindView(R.id.pwd_visible_cb)
    public CheckBox pwd_visible_cb;

    @BindView(R.id.next_btn)
    public Button next_btn;

    @BindView(R.id.register_protocol_txt)
    public TextView register_protocol_txt;

    @BindView(R.id.code_view)
    public PasswordView codeView;

    @BindView(R.id.notice_txt)
    public TextView noticeTxt;

    @BindView(R.id.view_flipper)
    public ViewFlipper viewFlipper;

    /**
     * Null until the first 214 result. After that it is reused, so later taps reshow it without a
     * new request.
     */
    public ListDialog<Branch> branchPicker;

    /**
     * Set either by a 126 result or by picking a branch, so whichever happened last wins.
     */
    public String branchId;


    public RegisterView(Context context) {
        super(context);
    }

    public String getInviteCode() {
        return invite_code_view.getPasswordString();
    }

    /**
     * Returns null only when getText() is null. An empty field gives "", and "  abc " gives "abc".
     */
    public String getPhone() {
        String phone = null;
        if (phone_edt.getText() != null) {
            phone = phone_edt.getText().toString().trim();
        }
        return phone;
    }

    /**
     * Same rule as getPhone: null for no text, otherwise trimmed, so leading and trailing spaces
     * are never part of the password.
     */
    public String getPassword() {
        String password = null;
        if (password_edt.getText() != null) {
            password = password_edt.getText().toString().trim();
        }
        return password;
    }

    public String getCode() {
        return codeView.getPasswordString();
    }

    public String getBranchId() {
        return branchId;
    }

    @Override
    public void onStart(int what) {
        super.onStart(what);
        ToastUtils.show(getContext(), R.string.loading);
    }

    @Override
    public void onError(int what, int errorCode, String errorMessage) {
        // For requests other than 126 the server message is shown as-is. For 126, code 300 shows a
        // fixed invite-code message and every other code shows the server message.
        if (what != 126) {
            ToastUtil.showToast(errorMessage);
            return;
        }
        switch (errorCode) {
            case 300:
                ToastUtil.showToast("邀请码错误");
                break;
            default:
                ToastUtil.showToast(errorMessage);
                break;
        }
    }

    @Override
    public void onData(int what, Object data, PageData pageData) {
        super.onData(what, data, pageData);
        if (what == 126) {
            // For request 126 the data must be an InviteCodeBranch, or the cast throws.
            InviteCodeBranch codeBranch = (InviteCodeBranch) data;
            branchId = codeBranch.branchId;

            // The branch now comes from the invite code, so the manual branch chooser is hidden
            // after advancing.
            viewFlipper.showNext();
            branch_txt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onList(int what, List list, PageData pageData) {
        super.onList(what, list, pageData);
        if (what == 214) {
            // The raw list is used as Branch items. Each row shows branchCode, and picking one
            // shows its code on branch_txt and stores its id.
            branchPicker = new ListDialog<Branch>(getContext(), list, new ListDialog.ItemListener<Branch>() {
                @Override
                public void onBottomClick(Branch item) {

                }

                @Override
                public void onItemClick(Branch item) {
                    branch_txt.setText(item.branchCode);
                    branchId = item.id;

                }
            }) {
                @Override
                public void bindItem(TextView row, Branch item) {
                    row.setText(item.branchCode);
                }
            };
            // Title and bottom button are hidden, so onBottomClick above has no visible trigger.
            branchPicker.setBottomButtonVisible(false);
            branchPicker.setTitleVisible(false);
            branchPicker.show();
        }

    }

    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Checked shows the password as visible text; unchecked masks it again.
        password_edt.setInputType(
                checked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
        );
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.next_step_txt:
                // Advances only from the invite-code page, so repeated taps cannot skip later
                // steps.
                if (viewFlipper.getCurrentView().getId() == R.id.invite_code_layout) {
                    viewFlipper.showNext();
                }

                break;
            case R.id.send_sms_txt:
                presenter.sendRegisterCode();
                break;
            case R.id.branch_txt:
                if (branchPicker == null) {
                    presenter.branchList();
                } else {
                    branchPicker.show();
                }
                break;
            case R.id.next_btn:
                // While send_sms_txt is enabled, this button requests a code. Once it is disabled,
                // the button advances the flipper; this class never changes that enabled state.
                if (send_sms_txt.isEnabled()) {
                    presenter.sendRegisterCode();
                } else {
                    viewFlipper.showNext();

                }
                break;
            case R.id.register_protocol_txt:
                // Opens the user agreement in PdfLoaderActivity, passing the 1.5f value and the
                // title unchanged.
                PdfLoaderActivity.start(getContext(),
                        "http://docs.example/file/doc/UserAgreement.pdf?Expires=4743401861&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE",
                        1.5f, "用户协议");
                break;
            default:
                break;
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
    }

    @Override
    public void initData() {
        super.initData();
        // A completed invite code triggers the server check, whose 126 result is handled in onData
        // and onError.
        invite_code_view.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onInput(String code) {

            }

            @Override
            public void onComplete(String code) {
                presenter.checkInviteCode();
            }

            @Override
            public void onChange(String oldText, String newText) {

            }
        });
        // A completed SMS code submits the registration directly, with no separate confirm button.
        codeView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onInput(String code) {

            }

            @Override
            public void onComplete(String code) {
                presenter.register();
            }

            @Override
            public void onChange(String oldText, String newText) {

            }
        });


    }


}
