package app.dialog2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lorsania.spawn.R;

/**
 * The app's alert dialog: title, message and up to two buttons, each closing the dialog after
 * its listener has run. A button given an empty label shows the app's own word for it.
 */
public class SpawnAlertDialog extends AlertDialog {

    public SpawnAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        public SpawnAlertDialog dialog;

        public Builder(Context context) {
            // The dialog exists from the start, so each setter acts on it immediately.
            dialog = new SpawnAlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // A null or empty label falls back to R.string.confirm. A null listener leaves a
            // button that only closes the dialog.
            dialog.setButton(BUTTON_POSITIVE, TextUtils.isEmpty(text) ? dialog.getContext().getString(R.string.confirm) : text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, TextUtils.isEmpty(text) ? dialog.getContext().getString(R.string.cancel) : text, listener);
            return this;
        }

        /**
         * Returns the same instance on every call, so two create calls give one shared dialog.
         */
        public SpawnAlertDialog create() {
            return dialog;
        }
    }
}
