package com.hi.life.model.bean.result;

/**
 * Branch found by an invite code (login/findByReferralCode).
 */
public class InviteCodeBranch {
    /**
     * Null when the answer carries no branchId.
     */
    public String branchId; //门店id
}
