/*
 * Base RecyclerView adapter for rows backed by a data-binding object. Subclasses create the
 * binding in onCreateViewHolder(parent) and fill it in onBindViewHolder(holder, item, position).
 * The framework's create call wraps that binding in a DataBindingViewHolder with this adapter as
 * its listener. The framework's bind call resolves the item with a bounds-checked getItem before
 * delegating. Clicks and long presses on each row come back from the holder and go to the optional
 * RecyclerItemListener and to the listeners for views without an id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerViewAdapter
 */
public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter
		implements DataBindingViewHolder.ItemListener {

    /**
     * Every constructor replaces this initial empty list, so after the one-argument constructor
     * items is null until setItems is called; getItemCount and getItem treat null as empty.
     */
    public List<T> items = new ArrayList<>();

    public Context context;

    public RecyclerItemListener itemListener;

    public OnViewClickListener clickListener;

    public OnViewLongClickListener longClickListener;

    public BaseDataBindingAdapter(Context context) {
        this(context, null);
    }

    public BaseDataBindingAdapter(Context context, List<T> items) {
        // The layoutId argument is ignored; layouts come from onCreateViewHolder(parent) instead.
        this(context, items, -1);
    }

    public BaseDataBindingAdapter(Context context, List<T> items, int layoutId) {
        this(context, items, layoutId, null);
    }

    public BaseDataBindingAdapter(Context context, List<T> items, int layoutId, RecyclerItemListener listener) {
        this.context = context;
        this.items = items;
        itemListener = listener;
    }

    /**
     * Only a different list instance replaces the field, but the full refresh always runs, so a
     * caller that edited the same list in place still gets its rows redrawn.
     */
    public void setItems(List<T> items) {
        if (this.items == null || this.items != items) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns null for a null list or any position outside 0..size-1, including RecyclerView's -1
     * for a holder with no position; e.g. position 3 on a three-item list gives null.
     */
    public T getItem(int position) {
        if (items != null && position >= 0
                && position <= items.size() - 1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets a fresh binding from onCreateViewHolder(parent).
        return new DataBindingViewHolder<B>(parent, onCreateViewHolder(parent), this);
    }

    public abstract B onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(DataBindingViewHolder<B> holder, T item, int position);

    public void bindViewHolder(DataBindingViewHolder<B> holder, int position) {
        onBindViewHolder(holder, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a DataBindingViewHolder; the
        // class extends the raw Adapter type, so the framework hands back a plain ViewHolder.
        bindViewHolder((DataBindingViewHolder<B>) holder, position);
    }

    public void setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onViewClick(View view, int position, int viewId) {
    }

    /**
     * itemListener receives every row or child click with the view's id, which is View.NO_ID for a
     * view without one; e.g. a tap on an id-less row root reaches both listeners, while a child
     * with an id reaches only itemListener.
     */
    @Override
    public void onViewClick(View view, int position) {
        if (itemListener != null) {
            itemListener.onItemChildClick(position, view.getId());
        }
        /**
         * 视图没有id时才回调子View点击监听
         */
        if (view.getId() == View.NO_ID && clickListener != null) {
            clickListener.onItemClick(view, position);
        }
    }

    /**
     * Long presses follow the same split as clicks, so longClickListener hears only about views
     * without an id.
     */
    @Override
    public void onViewLongClick(View view, int position) {
        if (itemListener != null) {
            itemListener.onItemChildLongClick(position, view.getId());
        }
        /**
         * 视图没有id时才回调子View长按监听
         */
        if (view.getId() == View.NO_ID && longClickListener != null) {
            longClickListener.onViewLongClick(view, position);
        }
    }

}
