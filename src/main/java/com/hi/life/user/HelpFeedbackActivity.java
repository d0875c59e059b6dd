/*
 * Help and feedback entry screen with a plain ViewModel. Its one action is the feedback row, which
 * opens the feedback form for a logged-in user and the login screen otherwise.
 */
package com.hi.life.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hi.life.R;
import com.hi.life.base.activity.BindingVMActivity;

import androidx.lifecycle.ViewModel;

import app.databinding4.HelpFeedbackBindingBase;
import app.util3.UserSession;

public class HelpFeedbackActivity extends BindingVMActivity<HelpFeedbackBindingBase, ViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpFeedbackActivity.class);
        // Same rule as FeedbackActivity.start: a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        getBinding().setActivity(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.feedback_layout) {
            if (UserSession.isLoggedIn()) {
                FeedbackActivity.start(getContext());
            } else {
                // Login is started with plain startActivity, with no result asked back, so
                // feedback does not open by itself after login.
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help_feedback);
        setTitleText(R.string.help_feedback);
    }
}
