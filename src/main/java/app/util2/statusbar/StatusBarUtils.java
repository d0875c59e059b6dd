package app.util2.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, icon colour and height.
 */
public class StatusBarUtils {

    /**
     * @param translucent the status bar is drawn in color
     * @param color       the status bar colour (0 is transparent)
     * @param fullScreen  the content is laid out under the status bar, from the top of the screen
     * @param darkMode    dark status bar icons, for light backgrounds (API 23+)
     */
    public static void applyStatusBar(Activity activity, boolean translucent, int color, boolean fullScreen,
                                      boolean darkMode) {
        if (translucent) {
            setStatusBarColor(activity, color);
        }
        if (fullScreen) {
            View decor = activity.getWindow().getDecorView();
            // ORs into the existing flags so others survive. LAYOUT_STABLE keeps the insets fixed
            // when the bars change.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Always called, so darkMode false clears a light status bar left on from before.
        setDarkMode(activity, darkMode);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark icons (true, a "light status bar") or light icons (false); returns whether the
     * system can do it.
     */
    public static boolean setDarkMode(Activity activity, boolean darkMode) {
        // Below API 23 the flags are left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        // Looked up from the platform's own dimens. The result is 0 when the resource is absent.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
