/*
 * Keeps at most one loading dialog in static fields; loadingDialog and messageText are set and
 * cleared together. Every show variant ends in showLoading(Context, CharSequence), and every hide
 * variant ends in dismissNow, both routed through runOnMain. A show first tears down a dialog held
 * for another context, builds one if none is held, then sets the text and shows the dialog if
 * hidden.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading indicator (a spinner with a message) shown while a request runs. A new message
 * replaces the one showing. Requests end it from the HTTP thread, so every call is run on the main
 * thread.
 */
public class ToastUtils {

    public static Dialog loadingDialog;
    public static TextView messageText;
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Context context, int messageId) {
        showLoading(context, context.getString(messageId));
    }

    /**
     * Shows the loading dialog, not a Toast.
     */
    public static void showToast(Context context, int messageId) {
        show(context, messageId);
    }

    public static void showLoading(Context context, int messageId) {
        show(context, messageId);
    }

    public static void showLoading(final Context context, final CharSequence message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.getContext() != context) {
                    dismissNow();
                }
                if (loadingDialog == null) {
                    loadingDialog = new Dialog(context);
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    LinearLayout layout = new LinearLayout(context);
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                    int padding = ScreenUtils.dp2px(context, 16);
                    layout.setPadding(padding, padding, padding, padding);
                    layout.addView(new ProgressBar(context));
                    messageText = new TextView(context);
                    messageText.setPadding(padding, 0, 0, 0);
                    layout.addView(messageText);
                    loadingDialog.setContentView(layout);
                }
                // Runs on every call, so a second show while the dialog is visible only changes
                // the text.
                messageText.setText(message);
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    public static void dismissLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dismissNow();
            }
        });
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void cancel() {
        dismissLoading();
    }

    /**
     * Touches the dialog directly, so it belongs on the main thread; inside this class it is
     * reached only through runOnMain.
     */
    public static void dismissNow() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog wasn't showing, so the next show always builds a new
        // dialog.
        loadingDialog = null;
        messageText = null;
    }

    public static void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once, in the caller's order; from any other thread
        // it is posted and runs later, after anything posted before it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
