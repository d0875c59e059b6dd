/*
 * Checks that both rows of MessageActivity start MessageListActivity, and that the list screen
 * built from the first row's intent sets up its adapter.
 */
package com.hi.life.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hi.life.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** Both rows of the message centre open the message list (no API feeds it). */
    @Test
    public void rowsOpenMessageList() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        activity.findViewById(R.id.my_msg_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        // Idles before the second click so it is handled on its own and not dropped right after
        // the first.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.sys_msg_layout).performClick();
        assertEquals(MessageListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Builds the list screen from the intent the first row produced, since Robolectric does
        // not launch it.
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        assertNotNull(list.getAdapter());
    }
}
