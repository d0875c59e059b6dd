/*
 * Convenience subclass of BaseRecyclerAdapter whose constructors leave layoutId at 0 and set no
 * item listener.
 */
package app.adapter;

import android.content.Context;

import java.util.List;

public abstract class ListAdapter<T> extends BaseRecyclerAdapter<T> {

    public ListAdapter(Context context) {
        super(context);
    }

    public ListAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
