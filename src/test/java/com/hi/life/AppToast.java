package com.hi.life;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The text of the app's latest own toast: ToastUtil shows its text in a view of its own. */
public final class AppToast {

    private AppToast() {
    }

    public static String text() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Walks newest first and skips toasts whose view lacks toast_text, so toasts not built by
        // ToastUtil are passed over.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).getView();
            if (view != null && view.findViewById(R.id.toast_text) != null) {
                return ((TextView) view.findViewById(R.id.toast_text)).getText().toString();
            }
        }
        // Null when no shown toast carries toast_text.
        return null;
    }
}
