/*
 * BaseAdapter for AdapterView lists that gets one row layout per position through
 * ViewHolder.getHolder and lets subclasses fill it in convert(holder, item, position). It records
 * the holder last bound for each position and tracks an optional selected position, with -1
 * meaning none. Click callbacks from the holders go to the OnItemEventListener as the row position
 * plus the clicked view's id. Clicks in an inner list instead carry that list's item position and
 * id.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleAdapter<T> extends BaseAdapter implements ViewHolder.ItemClickListener {

    public Context context;

    public List<T> items;

    public final int layoutId;

    public SparseArray<ViewHolder> holders;

    public OnItemEventListener listener;

    public int selectedPosition = -1;

    public SimpleAdapter(Context context, List<T> items, int layoutId) {
        this(context, items, layoutId, null);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public SimpleAdapter(Context context, List<T> items, int layoutId, OnItemEventListener listener) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        holders = new SparseArray<>();
        this.listener = listener;
    }

    public void selectPosition(int position) {
        setSelectedPosition(position);
        notifyDataSetChanged();
    }

    public T getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        if (items != null && position >= 0
                && position <= items.size() - 1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow positions rather than items when the
        // list changes.
        return position;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layoutId of 0 means no row layout, so no holder is created or bound.
        if (layoutId == 0) {
            return null;
        }
        ViewHolder holder = createView(position, convertView, parent);
        convert(holder, getItem(position), position);
        // Overwrites any earlier entry for this position with the holder just bound.
        holders.put(position, holder);
        return holder.getRootView();
    }

    /**
     * Passes this adapter as the holder's click listener, so holder events come back to
     * onViewClick and onListItemClick.
     */
    public final ViewHolder createView(int position, View convertView, ViewGroup parent) {
        return ViewHolder.getHolder(context, convertView, parent, layoutId, position, this);
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public void onViewClick(View view, int position) {
        if (listener != null) {
            listener.onItemEvent(position, view.getId());
        }
    }

    @Override
    public void onListItemClick(AdapterView<?> parent, int position, int itemPosition) {
        if (listener != null) {
            // The event carries the outer row position, the inner list's item position and the
            // inner list's id.
            listener.onItemEvent(position, itemPosition, parent.getId());
        }
    }
}
