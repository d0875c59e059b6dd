package butterknife.internal;

/**
 * ButterKnife drops a click until its posted "enable again" runs on the main looper; a test that ends
 * right after a click leaves that flag off for the next test in the same sandbox. Tests call reset() first.
 */
public final class ClickDebounce {

    private ClickDebounce() {
    }

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
