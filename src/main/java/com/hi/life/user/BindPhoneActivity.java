/*
 * Binds a phone number for the user carried in the WXUserInfo "object" extra, over two pages of a
 * ViewFlipper: a phone page with a branch field, then a code page. Tapping the branch field has
 * the presenter check the typed number, and onData then either locks in that number's existing
 * branch or offers a branch picker. The next step sends a code unless a countdown is running, and
 * onCodeSent moves to the code page and starts a 60-second resend timer. A full code starts
 * bindPhone, and showUser then stores the session and opens HomeActivity.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsania.spawn.widget.ClearEditText;
import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.home.HomeActivity;
import com.hi.life.model.bean.Branch;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.model.bean.WXUserInfo;
import com.hi.life.user.presenter.BindPhonePresenter;
import com.hi.life.widget.PasswordView;

import app.adapter.SimpleTextWatcher;
import app.dialog.ListDialog;
import app.util2.ActivityStack;
import app.util2.SpUtils;
import app.util2.ToastUtils;
import app.view.UserView;
import app.util3.ToastUtil;
import app.util3.UserSession;

import java.util.List;

public class BindPhoneActivity extends Activity<BindPhonePresenter> implements UserView {

    @BindView(R.id.view_flipper)
    public ViewFlipper view_flipper;
    @BindView(R.id.branch_txt)
    public TextView branch_txt;
    @BindView(R.id.phone_edt)
    public ClearEditText phone_edt;
    @BindView(R.id.next_step_btn)
    public Button next_step_btn;
    @BindView(R.id.remind_txt)
    public TextView remind_txt;
    @BindView(R.id.code_view)
    public PasswordView code_view;
    @BindView(R.id.send_sms_txt)
    public TextView send_sms_txt;
    /**
     * Created anew in each onCodeSent and cancelled in onDestroy; while it runs, send_sms_txt
     * stays disabled.
     */
    public CountDownTimer countDownTimer;

    /**
     * Built from the first branch-list result; once it is set, taps show this dialog again instead
     * of asking the presenter for the list.
     */
    public ListDialog<Branch> branchPicker;
    /**
     * Null until a branch is picked or taken from a looked-up user; the presenter side reads it
     * through getAvatar.
     */
    public String branchId;

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.bind_phone);
        presenter = new BindPhonePresenter(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        phone_edt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A branch taken from the last checked number does not carry over to a new one.
                if (!branch_txt.isEnabled()) {
                    branch_txt.setEnabled(true);
                    branch_txt.setText(null);
                    branchId = null;
                }
            }
        });
        code_view.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onChange(String oldText, String newText) {

            }

            @Override
            public void onInput(String enteredText) {

            }

            @Override
            public void onComplete(String code) {
                // The code argument is not forwarded; the typed code is exposed through getPhone
                // instead.
                presenter.bindPhone((WXUserInfo) getIntent().getParcelableExtra("object"));
            }
        });
    }

    @Override
    public void onBackClick() {
        // On the code page, back returns to the phone page; only the phone page closes the screen.
        if (view_flipper.getCurrentView().getId() != R.id.phone_layout) {
            view_flipper.showPrevious();
        } else {
            finish();
        }
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        // Shown for every request this screen starts, whatever its request code.
        ToastUtils.showLoading(getContext(), R.string.loading);
    }

    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        // branch list loaded
        if (requestCode == 214) {
            (branchPicker = new ListDialog<Branch>(getContext(), list, new ListDialog.ItemListener<Branch>() {
                @Override
                public void onItemClick(Branch branch) {
                    // Picking a row shows the branch name and keeps its id in branchId.
                    branch_txt.setText(branch.name);
                    branchId = branch.id;
                }

                @Override
                public void onBottomClick(Branch branch) {

                }
            }) {
                @Override
                public void bindItem(TextView view, Branch branch) {
                    view.setText(branch.name);
                }
            }).setBottomButtonVisible(false);
            // A new dialog replaces any cached one each time this result arrives; its title and
            // bottom button stay hidden.
            branchPicker.setTitleVisible(false);
            branchPicker.show();
        }
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        // result of looking up the entered phone number
        if (requestCode == 118) {
            User user = (User) data;
            // A non-null id means the number already has an account.
            if (user.id != null) {
                // Flag 1 only shows a toast and leaves the branch field as it is. Flag 0 with a
                // branch shows the branch code and disables the field, which the phone watcher
                // undoes on the next edit. Any other combination does nothing.
                if (user.thirdFlag == 1) {
                    ToastUtil.showToast("该手机号已被绑定，请使用其他手机号");
                } else if (user.thirdFlag == 0 && user.branchId != null) {
                    ToastUtil.showToast("该手机号已有所属网点，无需选择");
                    branchId = user.branchId;
                    branch_txt.setText(user.branchCode);
                    branch_txt.setEnabled(false);
                }
            } else {
                // Unknown number: the field is re-enabled and the branch comes from the picker,
                // loading the list first if no picker exists yet.
                branch_txt.setEnabled(true);
                if (branchPicker == null) {
                    presenter.branchList();
                } else {
                    branchPicker.show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The UserView getters carry this screen's values: getAvatar gives branchId, getName the
     * trimmed phone text (null if the field holds no text), and getPhone the code typed into
     * code_view.
     */
    @Override
    public String getAvatar() {
        return branchId;
    }

    @Override
    public String getName() {
        return phone_edt.getText() == null ? null : phone_edt.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return code_view.getPasswordString();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // BindPhoneActivity_ViewBinding routes clicks on branch_txt, next_step_btn and
        // send_sms_txt here.
        switch (v.getId()) {
            case R.id.branch_txt:
                // With a phone typed, the number is checked first, and onData decides whether
                // the branch picker appears. With none, the picker opens straight away.
                if (!TextUtils.isEmpty(getName())) {
                    presenter.checkTelUser(getName());
                } else {
                    if (branchPicker == null) {
                        presenter.branchList();
                    } else {
                        branchPicker.show();
                    }
                }
                break;
            case R.id.next_step_btn:
                // An enabled send link means no countdown is running, so a code is requested;
                // during a countdown the page simply advances and no new code is sent.
                if (send_sms_txt.isEnabled()) {
                    presenter.sendCode();
                } else {
                    view_flipper.showNext();
                }
                break;
            case R.id.send_sms_txt:
                presenter.sendCode();
                break;
        }
    }


    @Override
    public void showUser(User user) {
        // The login state and user are stored before HomeActivity opens with flag true; afterwards
        // every activity except HomeActivity is finished, this one included.
        SpUtils.put("login_state", true, context);
        UserSession.saveUser(user);
        startActivity(new Intent(context, HomeActivity.class).putExtra("flag", true));
        ActivityStack.getInstance().finishActivitiesExcept(HomeActivity.class);
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showToast("验证码已发送");
        // A code resent from the code page stays on it.
        if (view_flipper.getCurrentView().getId() != R.id.code_layout) {
            view_flipper.showNext();
        }
        remind_txt.setText(getString(R.string.verify_code_already_send_to, getName()));
        // The link stays greyed and disabled until onFinish restores it, so neither it nor
        // next_step_btn can send again mid-countdown.
        send_sms_txt.setTextColor(getResources().getColor(R.color.content_gray_color));
        send_sms_txt.setEnabled(false);
        // Ticks every 1000 ms over 60000 ms and shows whole seconds left, truncated: 42700 ms
        // remaining shows 42.
        countDownTimer = new CountDownTimer(60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send_sms_txt.setText(getString(R.string.regain_timer, millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                send_sms_txt.setText(R.string.get_verify_code);
                send_sms_txt.setTextColor(getResources().getColor(R.color.link_text_color));
                send_sms_txt.setEnabled(true);
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onBackClick for the hardware back key; returning true consumes the event, so the
        // activity stays open while it leaves the code page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (view_flipper.getCurrentView().getId() != R.id.phone_layout) {
                view_flipper.showPrevious();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
