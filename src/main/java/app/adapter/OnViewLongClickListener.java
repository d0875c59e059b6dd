/*
 * Callback for a long press on an item view, given that view and its item position.
 */
package app.adapter;

import android.view.View;

/**
 * 子View长按事件
 */
public interface OnViewLongClickListener {
    void onViewLongClick(View view, int position);
}
