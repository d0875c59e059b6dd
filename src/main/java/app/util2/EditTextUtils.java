package app.util2;

import android.widget.EditText;

public class EditTextUtils {

    /**
     * True when the field holds nothing but spaces.
     */
    public static boolean isEmpty(EditText editText) {
        // trim removes every character up to U+0020, so tabs and newlines also count as empty.
        return editText.getText().toString().trim().length() == 0;
    }
}
