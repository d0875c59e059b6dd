package com.hi.life;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife takes one click per main-looper pass: a click clears a static flag and posts a task that
 * sets it again. Robolectric drops that task when a test ends, so a test that ends right after a click
 * would leave the next test's first click ignored; BetweenTests calls rearm() before each test.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void rearm() {
        try {
            // The flag is a private static field, so it is set by reflection with null as the
            // target.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found, every test fails here instead of running with clicks
            // silently ignored.
            throw new IllegalStateException(e);
        }
    }
}
