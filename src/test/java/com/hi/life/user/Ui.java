package com.hi.life.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hi.life.R;

import app.util3.ToastUtil;


/** Taps and typing on the screens of these tests. */
final class Ui {

    private Ui() {
    }

    /** Taps the view and runs the main looper (ButterKnife takes the next tap once it has run). */
    static void click(View view) {
        // Clears the last toast so that toast() afterwards shows only one raised by this tap, not
        // a stale one.
        ToastUtil.toast = null;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of the app's toast (ToastUtil reuses one toast with its own view). */
    static String toast() {
        return ToastUtil.toast == null ? null
                : ((TextView) ToastUtil.toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        // Cleared here too, since typing can raise a toast by itself: a full code on the code view
        // is checked at once.
        ToastUtil.toast = null;
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
