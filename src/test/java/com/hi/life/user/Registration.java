package com.hi.life.user;

import com.hi.life.TestSupport;
import com.hi.life.model.bean.User;


/** Registers a new phone through the app's UserApi (103 type 01, then 101) and signs it in. */
final class Registration {

    private Registration() {
    }

    /**
     * Registers under branch "b1" and signs in; the tests pass a null referral for a user with no
     * referrer.
     */
    static User registerAndLogin(String phone, String referral) {
        return registerAndLogin(phone, referral, "b1");
    }

    static User registerAndLogin(String phone, String referral, String branchId) {
        TestSupport.register(branchId, phone, "pw123456", referral);
        return TestSupport.login(phone);
    }
}
