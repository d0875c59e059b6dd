/*
 * Thin SimpleAdapter subclass that passes its arguments through and sets no item event listener.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

public abstract class SimpleListAdapter<T> extends SimpleAdapter<T> {

    public SimpleListAdapter(Context context, List<T> items, int layoutId) {
        super(context, items, layoutId);
    }

}
