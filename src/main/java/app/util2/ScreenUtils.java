/*
 * Screen helpers: dp to pixel conversion with rounding, the display size in pixels, and hiding the
 * soft keyboard for the focused view.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtils {

    /**
     * dp转px
     *
     * @param context 实例
     * @param dip     dp数值
     * @return 转换结果
     */
    public static int dp2px(Context context, float dip) {
        if (context == null) {
            // Without a context the value is returned unscaled.
            return (int) dip;
        }
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density
                + 0.5f);
    }

    /**
     * @return 返回屏幕的宽高
     */
    public static Point getScreenSize(Context context) {
        if (context == null) {
            return new Point(0, 0);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new Point(width, height);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view has focus and the input method is active;
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        if (activity.getCurrentFocus() != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
