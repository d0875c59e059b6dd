/*
 * Builds a popup list of text rows from a list of strings and reports the chosen row's index and
 * text. The constructor creates one TextView per item, tags it with its index and makes this
 * object its click handler; onClick reads the tag back, closes the popup and calls the listener.
 * Row colours follow selectedIndex, which only setSelectedIndex changes, not a click.
 */
package lib.core.base.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hi.life.R;

import app.util2.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of filter options; the selected one is drawn in the theme colour. Choosing an
 * option closes the popup and tells the listener.
 */
public class FilterPopup implements View.OnClickListener {

    public Context context;
    public PopupWindow popupWindow;
    public FilterListener listener;
    public List<String> items;
    /**
     * Position i in this list is the row for items.get(i); onClick and setSelectedIndex both rely
     * on that.
     */
    public List<TextView> itemViews = new ArrayList<>();
    public int selectedIndex;

    /**
     * A width or height of 0 wraps the content.
     */
    public FilterPopup(Context context, int width, int height, FilterListener listener, List<String> items,
                       int selectedIndex) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        int padding = ScreenUtils.dp2px(context, 10);
        for (int i = 0; i < items.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(items.get(i));
            textView.setPadding(padding, padding, padding, padding);
            // The tag is an Integer index, cast back in onClick.
            textView.setTag(i);
            textView.setOnClickListener(this);
            layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            itemViews.add(textView);
        }
        // The last argument makes the popup focusable, so it takes touch and key focus while
        // shown.
        popupWindow = new PopupWindow(layout,
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Runs after the rows exist so the starting selection is coloured; an index outside the
        // list leaves every row in the default colour.
        setSelectedIndex(selectedIndex);
    }

    /**
     * Sets how the option texts sit in their rows (a Gravity value).
     */
    public void showAt(int gravity) {
        // Does not show the popup; showDropDown does that.
        for (TextView textView : itemViews) {
            textView.setGravity(gravity);
        }
    }

    public void showDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setTextColor(context.getResources().getColor(
                    i == index ? R.color.app_theme_color : R.color.content_def_color));
        }
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        // The popup closes before the callback, so a listener that opens another popup or screen
        // finds this one already gone.
        popupWindow.dismiss();
        if (listener != null) {
            // selectedIndex is not updated here; the caller must call setSelectedIndex to move the
            // highlight.
            listener.onFilterSelected(index, items.get(index));
        }
    }

    public interface FilterListener {
        void onFilterSelected(int index, String item);
    }
}
