package app.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T> extends BaseRecyclerAdapter<T> {

    public ListAdapter(Context context) {
        super(context);
        // The new list is discarded; items comes from the super constructor.
        new ArrayList<>();
    }

    public ListAdapter(Context context, List<T> items) {
        super(context, items);
        new ArrayList<>();
    }
}
