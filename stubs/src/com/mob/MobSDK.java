/* Stand-in for MobSDK (com.mob.sdk:MobSDK, not served here; Mob's share service can't be had):
 * it keeps the user's answer to Mob's privacy policy. */
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    /** The callback (an OperationCallback in the SDK) is not used: the answer is only kept. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
