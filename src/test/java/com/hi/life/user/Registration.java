package com.hi.life.user;

import com.hi.life.TestSupport;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;

import org.robolectric.RuntimeEnvironment;

import app.api.UserApi;
import app.net.DefaultDataCallback;
import backend.Backend;

/** Registers a new phone through the app's UserApi (103 type 01, then 101) and signs it in. */
final class Registration {

    private Registration() {
    }

    static User registerAndLogin(String phone, String referral) {
        return registerAndLogin(phone, referral, "b1");
    }

    static User registerAndLogin(String phone, String referral, String branchId) {
        TestSupport.backend();
        UserApi api = new UserApi(RuntimeEnvironment.getApplication());
        final boolean[] done = new boolean[2];
        api.sendSmsCode(phone, "01", new DefaultDataCallback<Object>() {
            @Override
            public void onData(int type, Object data, PageData page) {
                done[0] = true;
            }
        });
        TestSupport.idleUntil(() -> done[0]);
        api.registerUser(branchId, phone, Backend.smsCode(phone, "01"), "pw123456", referral, new DefaultDataCallback<User>() {
            @Override
            public void onData(int type, User data, PageData page) {
                done[1] = true;
            }
        });
        TestSupport.idleUntil(() -> done[1]);
        return TestSupport.login(phone);
    }
}
