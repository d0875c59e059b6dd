/*
 * Lays out a vertical strip of rows from the adapter, centred on currentItem, and lets a tap on a
 * row select it. Every change to the adapter, the visible count or the current item goes through
 * rebuild, which throws away all rows and asks the adapter for new ones. setCurrentItem is the
 * only path that notifies listeners, and the row click handlers call it, so taps and code calls
 * share the same range check and notification.
 */
package com.lorsania.spawn.widget.wheel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.widget.wheel.adapter.WheelTextAdapter;
import app.widget.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: shows the visible items around the current one, the current one in the middle;
 * tapping a row makes it current and tells the changing listeners.
 */
public class WheelView extends LinearLayout {

    /**
     * Null until setViewAdapter is called; while null, rebuild leaves the view empty and
     * setCurrentItem ignores every call.
     */
    public WheelTextAdapter viewAdapter;
    public int currentItem;
    public int visibleItems = 5;
    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Resetting to the first item here does not notify the listeners, unlike setCurrentItem.
        currentItem = 0;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Rows are rebuilt even when the index is unchanged, so alpha and click handlers always
        // match the current item.
        rebuild();
        if (old != index) {
            // Iterating over a copy lets a listener add listeners during the call without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public final void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Rows run from half before to half after the current item, so an even count shows one
        // more row than asked: visibleItems 4 gives half 2 and five rows. With currentItem 0 and
        // visibleItems 5 the indexes are -2 to 2.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row = viewAdapter.getItem(i, null, this);
            // A null row becomes an invisible placeholder that still takes its share of height,
            // which keeps the current item in the middle row.
            if (row == null) {
                row = new View(getContext());
                row.setVisibility(INVISIBLE);
            } else {
                // Copied into a final local so each click handler keeps its own row's index; the
                // click still goes through setCurrentItem's range check.
                final int index = i;
                row.setAlpha(i == currentItem ? 1f : 0.4f);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(index);
                    }
                });
            }
            // Height 0 with weight 1 gives every row, placeholders included, an equal share of the
            // wheel's height.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }
}
