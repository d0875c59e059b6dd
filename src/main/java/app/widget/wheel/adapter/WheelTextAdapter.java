package app.widget.wheel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.ScreenUtils;

/**
 * Adapter of a WheelView whose rows are single lines of text.
 */
public abstract class WheelTextAdapter {

    public Context context;

    public WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    /**
     * The row for index, reusing convertView when it is one; null for an index out of range.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes, including any index when the count is 0, give no row.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView that is not a TextView is ignored and a new row is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The style is set on every call so a reused row looks the same as a new one. The size is
        // in sp.
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        int padding = ScreenUtils.dp2px(context, 8);
        textView.setPadding(0, padding, 0, padding);
        textView.setLines(1);
        textView.setText(getItemText(index));
        return textView;
    }
}
