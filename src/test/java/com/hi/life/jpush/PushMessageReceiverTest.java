/*
 * Checks PushMessageReceiver's two jobs: routing an opened notification to WelcomeActivity or
 * HomeActivity depending on whether home has been created, and keeping the push alias equal to the
 * logged-in user's id. Alias operations are observed as ACTION_RECEIVE_MESSAGE broadcasts recorded
 * by the shadow application, and lastAliasCall picks the newest one. Retries are posted with a
 * delay on the main looper, so the test advances the looper clock by sixty seconds to fire them.
 */
package com.hi.life.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.hi.life.TestSupport;
import com.hi.life.home.HomeActivity;
import com.hi.life.home.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.push.PushAliasHelper;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    /**
     * Scans from the end so the most recent matching broadcast wins; returns null when none has
     * been sent.
     */
    private static Intent lastAliasCall(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    /** An opened notification starts the welcome screen when the app is not running, and brings home back when it runs in the background. */
    @Test
    public void openedNotificationOpensWelcomeOrHome() {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageReceiver receiver = new PushMessageReceiver();
        // The static flag is cleared first, since another test in the same process may have left
        // it true.
        HomeActivity.created = false;
        receiver.onNotifyMessageOpened(app, new NotificationMessage());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Creates home and then pauses and stops it, so it exists but sits in the background.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        receiver.onNotifyMessageOpened(app, new NotificationMessage());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A failed alias set is retried after 60 s, a fetched alias that is not the user's is set again, and logout deletes it. */
    @Test
    public void aliasRetriedCorrectedAndDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        String userId = TestSupport.login("13800000001").id;
        PushMessageReceiver receiver = new PushMessageReceiver();

        // Reports sequence 1 for this user with a non-zero error code; no new alias call may go
        // out at once.
        receiver.onAliasOperatorResult(app, new JPushMessage(1, userId, 6002));
        assertNull(lastAliasCall(app));
        // After the sixty-second delay the retry sets the user's id as the alias.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(userId, lastAliasCall(app).getStringExtra("alias"));

        // A zero delay still posts to the looper, so the idle below is needed before the get call
        // shows up with sequence 2.
        PushAliasHelper.getAliasDelayed(0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, lastAliasCall(app).getIntExtra("sequence", 0));
        // A successful get returning another alias must trigger a new set.
        receiver.onAliasOperatorResult(app, new JPushMessage(2, "someone-else", 0));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // The corrective set goes out with sequence 1, the same sequence the set in the first step
        // used.
        assertEquals(1, lastAliasCall(app).getIntExtra("sequence", 0));
        assertEquals(userId, lastAliasCall(app).getStringExtra("alias"));

        PushAliasHelper.deleteAlias();
        // Deletion is sent without idling, with sequence 0 and no alias extra.
        assertEquals(0, lastAliasCall(app).getIntExtra("sequence", -1));
        assertNull(lastAliasCall(app).getStringExtra("alias"));
    }
}
