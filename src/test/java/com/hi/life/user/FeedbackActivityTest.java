/*
 * Drives the feedback flow under Robolectric. One test logs in, opens feedback from the help
 * screen, types text, checks the character counter and submits until the result view replaces the
 * form. The other test never logs in, so the same click on the help screen leads to login instead.
 * It then checks that text made only of spaces is refused with a toast while the form stays on
 * screen.
 */
package com.hi.life.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hi.life.R;
import com.hi.life.AppToast;
import com.hi.life.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** Help and feedback → feedback: the text is counted, sent (131), and the form gives way to the result. */
    @Test
    public void feedbackSentFromHelpPage() {
        TestSupport.login("13800000001");
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        // The click only starts the next activity, so the test reads the started intent and builds
        // FeedbackActivity from it, carrying whatever extras the help screen added.
        help.findViewById(R.id.feedback_layout).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        activity.getBinding().contentEdit.setText("送水很及时");
        // The counter shows typed length over the limit: the five characters typed give 5/200.
        assertEquals("5/200", activity.getBinding().countText.getText().toString());
        activity.findViewById(R.id.commit_btn).performClick();
        // Submission is asynchronous, so the looper is idled until the result text shows instead
        // of asserting right after the click.
        TestSupport.idleUntil(() -> activity.getBinding().resultText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getBinding().commentLayout.getVisibility());
    }

    /** Blank feedback is refused before anything is sent; a guest is sent to log in. */
    @Test
    public void blankFeedbackRefusedAndGuestSentToLogin() {
        // No login happens in this test, so the feedback row must route to LoginActivity.
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        help.findViewById(R.id.feedback_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        // Built straight from the class with no intent, since the guest path never produced one.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Only spaces, so the refusal shows that the content check ignores surrounding whitespace.
        activity.getBinding().contentEdit.setText("   ");
        activity.findViewById(R.id.commit_btn).performClick();
        assertEquals("请输入反馈内容", AppToast.text());
        assertEquals(View.VISIBLE, activity.getBinding().commentLayout.getVisibility());
    }
}
