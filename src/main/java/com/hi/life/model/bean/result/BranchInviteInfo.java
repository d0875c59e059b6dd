package com.hi.life.model.bean.result;

/**
 * Invite campaign of a branch (branchReferral/findByBranchId).
 */
public class BranchInviteInfo {
    /**
     * A missing field also reads 0, the not-started value.
     */
    public int startFlag; //活动开启标记 0-未开启
}
