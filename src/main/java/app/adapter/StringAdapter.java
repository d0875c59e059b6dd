/*
 * Text adapter for plain strings: the text color, size and background resource go to
 * SimpleTextAdapter, and each item is bound by setting the string as the TextView's text.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

public class StringAdapter extends SimpleTextAdapter<String> {

    public StringAdapter(Context context, List<String> items, int textColor, int textSize, int backgroundRes) {
        super(context, items, textColor, textSize, backgroundRes);
    }

    @Override
    public void bindItem(TextView textView, String s) {
        textView.setText(s);
    }
}
