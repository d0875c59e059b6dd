/*
 * Checks that InviteInfoActivity's web view loads the referral page for the signed-in user's
 * branch, and that the JavaScript bridge registered as "AndroidObj" opens InviteCodeActivity.
 */
package com.hi.life.sku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hi.life.TestSupport;
import com.hi.life.user.InviteCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteInfoActivityTest {

    /** The campaign page of the user's branch (129) is loaded, and its JavaScript bridge opens my invite code. */
    @Test
    public void pageOfBranchAndBridgeOpensMyCode() throws Exception {
        // backend() returns the base address that the expected page URL is built on.
        String base = TestSupport.backend();
        TestSupport.login("13800000001");
        InviteInfoActivity activity = Robolectric.buildActivity(InviteInfoActivity.class).setup().get();
        assertEquals(base + "branchReferral/referral.json?branchId=b1",
                shadowOf(activity.getBinding().webView).getLastLoadedUrl());

        Object bridge = shadowOf(activity.getBinding().webView).getJavascriptInterface("AndroidObj");
        // The bridge's class is not named in this test, so onInvite is looked up and called
        // through reflection.
        bridge.getClass().getMethod("onInvite").invoke(bridge);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteCodeActivity.class.getName(), next.getComponent().getClassName());
    }
}
