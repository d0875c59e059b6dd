/*
 * Handles push callbacks. Opening a notification brings the user into the app, choosing the screen
 * from HomeActivity's static lifecycle flags. Each alias operation result is logged, and depending
 * on its error code and sequence it may be followed by a delayed set or get of the alias through
 * PushAliasHelper.
 */
package com.hi.life.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.hi.life.home.HomeActivity;
import com.hi.life.home.WelcomeActivity;

import app.push.PushAliasHelper;
import app.util3.LogUtil;
import app.util3.UserSession;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtil.info("[onNotifyMessageOpened] " + message);
        openMainActivity(context,message);
    }

    /**
     * There are three outcomes. If HomeActivity is created but not started, HomeActivity is
     * brought forward; if it is not created, WelcomeActivity is started; if it is both created and
     * started, nothing is started. Any Throwable is swallowed so that a failed start cannot escape
     * the receiver.
     */
    public final void openMainActivity(Context context, NotificationMessage message) {
        try {
           if(!HomeActivity.isStarted() && HomeActivity.isCreated()){
               Intent intent = new Intent(context, HomeActivity.class);
               // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
               // non-Activity context such as a receiver's. CLEAR_TOP removes any activities
               // stacked above an existing HomeActivity.
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(intent);
           }else {
               if(!HomeActivity.isCreated()){
                   Intent intent = new Intent(context, WelcomeActivity.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                   context.startActivity(intent);
               }
           }
        } catch (Throwable t) {
            // ignore
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);

        LogUtil.info("[onAliasOperatorResult]:sequence=" + jPushMessage.getSequence()
                + " alias=" + jPushMessage.getAlias()
                + " errCode=" + jPushMessage.getErrorCode());

        switch (jPushMessage.getErrorCode()) {
            case 0:
                // On success, sequence 2 is handled as the reply to an alias query. If a logged-in
                // user's id differs from the returned alias, the alias is set to that id again
                // with a delay argument of 60.
                if (jPushMessage.getSequence() == 2) {
                    if (UserSession.isLoggedIn() && !UserSession.getUserId().equals(jPushMessage.getAlias())) {
                        PushAliasHelper.setAliasDelayed(UserSession.getUserId(), 60);
                    }
                }
                break;

            // For these codes the request is reissued according to its sequence: 1 repeats the set
            // with the alias carried in the message, and 2 repeats the get. Any other sequence or
            // error code is only logged.
            case 6002:
            case 6011:
            case 6014:
            case 6020:
            case 6022: {
                // retry the alias operation after a delay
                if (jPushMessage.getSequence() == 1) {
                    PushAliasHelper.setAliasDelayed(jPushMessage.getAlias(), 60);
                } else if (jPushMessage.getSequence() == 2) {
                    PushAliasHelper.getAliasDelayed(60);
                }
            }
            break;
        }
    }
}
