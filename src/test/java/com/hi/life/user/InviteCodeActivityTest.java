/*
 * Checks the invite screens. Accounts are registered on the backend first, one with another's
 * referral code, so that invitee lists are known before InviteCodeActivity opens. The tests then
 * read the shown code, the clipboard after copying, the WeChat share parameters and the reward
 * screen opened from the title bar. A user without invitees gets the empty text instead. The last
 * test follows the mine tab of HomeActivity, where the invite row shows only for a branch that
 * runs the campaign.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.life.R;
import com.hi.life.AppToast;
import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.home.view.MyView;
import com.hi.life.model.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    /** My code (106) is shown and copied, the users registered with it are listed (127), and the invitation goes to WeChat. */
    @Test
    public void codeCopiedInviteesListedAndShared() {
        // The first user registers with no referral code and the second with the first's code, so
        // the first has exactly one invitee.
        User referrer = Registration.registerAndLogin("13811130011", null);
        Registration.registerAndLogin("13811130012", referrer.referralCode);
        // Logs in as the referrer so the screen loads the referrer's code and invitees, not the
        // second account's.
        TestSupport.login("13811130011");

        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        // The list loads asynchronously; the code and empty-text checks run only after the single
        // invitee has arrived.
        TestSupport.idleUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals(referrer.referralCode, activity.getBinding().inviteCodeText.getText().toString());
        assertEquals(View.GONE, activity.getBinding().noDataText.getVisibility());

        // Copying puts the code on the system clipboard as the first item of the primary clip and
        // confirms with a toast.
        activity.getBinding().copyText.performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(referrer.referralCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制到剪贴板", AppToast.text());

        // The invite row opens a share whose "platform" parameter must name WeChat.
        activity.findViewById(R.id.invite_txt).performClick();
        OnekeyShare share = OnekeyShare.getLastShown();
        assertNotNull(share);
        assertEquals(Wechat.NAME, share.getParams().get("platform"));

        // The title bar's right text leads to the reward list.
        activity.onRightTextClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteRewardActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A user who invited nobody sees the empty text instead of the list. */
    @Test
    public void noInviteesShowsEmptyText() {
        // A fresh user whose code nobody used, so the empty text replaces the list.
        Registration.registerAndLogin("13811130013", null);
        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.getBinding().noDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getBinding().recordsList.getVisibility());
    }

    /** The rewards of the user's branch are listed (130). */
    @Test
    public void rewardsListBranchSkus() {
        // The account logged in here has one reward at its branch.
        TestSupport.login("13800000001");
        InviteRewardActivity activity = Robolectric.buildActivity(InviteRewardActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.getBinding().emptyView.getVisibility());
    }

    /** The mine tab offers the invite row only where the branch runs the campaign (128); the row opens my code. */
    @Test
    public void inviteRowFollowsBranchCampaign() {
        // Branch b2 runs no invite campaign, so the row must end up hidden.
        Registration.registerAndLogin("13811130014", null, "b2");
        HomeActivity off = Robolectric.buildActivity(HomeActivity.class).setup().get();
        off.findViewById(R.id.personal_rb).performClick();
        // The mine fragment's presenter exists only after the tab is selected, so the test waits
        // for it before reading its view.
        TestSupport.idleUntil(() -> off.myFragment.presenter != null);
        MyView offView = (MyView) off.myFragment.presenter.getView();
        // Waits rather than asserting at once, because the row's visibility can change after
        // loading finishes.
        TestSupport.idleUntil(() -> offView.invite_txt.getVisibility() == View.GONE);

        TestSupport.login("13800000001");
        HomeActivity on = Robolectric.buildActivity(HomeActivity.class).setup().get();
        on.findViewById(R.id.personal_rb).performClick();
        TestSupport.idleUntil(() -> on.myFragment.presenter != null);
        MyView view = (MyView) on.myFragment.presenter.getView();
        // Waits for the loaded user as well as the visible row, then checks that the row opens the
        // invite code screen.
        TestSupport.idleUntil(() -> view.user != null && view.invite_txt.getVisibility() == View.VISIBLE);
        view.invite_txt.performClick();
        assertEquals(InviteCodeActivity.class.getName(), shadowOf(on).getNextStartedActivity().getComponent().getClassName());
    }
}
