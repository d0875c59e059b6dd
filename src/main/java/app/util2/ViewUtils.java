package app.util2;

import android.widget.EditText;

public class ViewUtils {

    /**
     * Turns typing into the field on or off; a locked field keeps its text and takes no focus.
     */
    public static void setEditable(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        if (!editable) {
            // Without clearFocus, a field locked while focused would keep taking input.
            editText.clearFocus();
        }
    }
}
