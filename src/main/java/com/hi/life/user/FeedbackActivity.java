/*
 * Feedback form: a counter follows the length of the text field, and the commit button sends the
 * trimmed text through FeedbackPresenter once a loading indicator is shown. The binding gets this
 * activity so that clicks from the layout can reach onClick.
 */
package com.hi.life.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.hi.life.R;
import com.hi.life.base.activity.BindingActivity;
import com.hi.life.user.presenter.FeedbackPresenter;

import app.adapter.SimpleTextWatcher;
import app.util2.ToastUtils;
import app.databinding4.FeedbackBindingBase;
import app.util3.ToastUtil;

public class FeedbackActivity extends BindingActivity<FeedbackPresenter, FeedbackBindingBase> {

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.offer_comment);
        getBinding().setActivity(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        getBinding().contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against 200, so 37 characters read "37/200"; the watcher does
                // not cut longer text.
                getBinding().countText.setText(s.length() + "/200");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.commit_btn) {
            // Trimmed first, so input of only whitespace counts as empty and is refused with a
            // toast before any request.
            String content = getBinding().contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入反馈内容");
                return;
            }
            ToastUtils.showLoading(getContext(), R.string.submit_loading);
            presenter.feedbackCommit(content);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
    }
}
