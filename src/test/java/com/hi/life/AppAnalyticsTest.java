/*
 * Checks that starting the app process under Robolectric leaves UMConfigure marked as initialised,
 * without building any activity.
 */
package com.hi.life;

import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest {

    /** The process start initialises Umeng analytics. */
    @Test
    public void processStartInitialisesUmeng() {
        assertTrue(UMConfigure.isInit);
    }
}
