/*
 * Builds and immediately shows a confirmation dialog with a title, a message and two buttons, each
 * with its own click listener.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog2.SpawnAlertDialog;

public class DialogHelper {

    public static void showConfirmDialog(Context context, String title, String message, String okText, String noText, DialogInterface.OnClickListener onClickListener,
                                         DialogInterface.OnClickListener cancelListener) {
        SpawnAlertDialog.Builder builder = new SpawnAlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        // The dialog is not returned, so callers can react only through these two listeners.
        builder.setPositiveButton(okText, onClickListener);
        builder.setNegativeButton(noText, cancelListener);
        // 创建并显示该对话框
        SpawnAlertDialog dialog = builder.create();
        dialog.show();
    }
}
