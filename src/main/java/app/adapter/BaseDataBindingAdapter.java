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
public abstract class BaseDataBindingAdapter<T> extends RecyclerView.g_2
		implements DataBindingViewHolder.ItemListener {

    /**
     * This default is replaced by the constructor argument, so items can still be null.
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
        // The layoutId argument is ignored; layouts come from createBinding instead.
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

    public void setItems(List<T> items) {
        // The list is assigned in every case and followed by a full refresh.
        if (this.items == null || this.items != items) {
            this.items = items;
        }
        c();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int a() {
        return items != null ? items.size() : 0;
    }

    public T getItem(int position) {
        if (items != null && position >= 0
                && position <= items.size() - 1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int b(int position) {
        return super.b(position);
    }

    @Override
    public DataBindingViewHolder b(ViewGroup parent, int viewType) {
        // Each view type gets a fresh binding from createBinding.
        return new DataBindingViewHolder(parent, createBinding(parent), this);
    }

    public abstract ViewDataBinding createBinding(ViewGroup parent);

    public abstract void bindItem(DataBindingViewHolder dataBindingHolder, T t, int position);

    public void bindViewHolder(DataBindingViewHolder dataBindingHolder, int position) {
        bindItem(dataBindingHolder, getItem(position), position);
    }

    @Override
    public void b(RecyclerView.c0 holder, int position) {
        // The cast assumes every holder came from the create method above.
        bindViewHolder((DataBindingViewHolder) holder, position);
    }

    public void setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onViewClick(View view, int position, int viewId) {
    }

    @Override
    public void onViewClick(View view, int position) {
        if (itemListener != null) {
            itemListener.onItemClick(position, view.getId());
        }
        /**
         * 视图没有id时才回调子View点击监听
         */
        if (view.getId() == -1 && clickListener != null) {
            clickListener.onItemLongClick(view, position);
        }
    }

    @Override
    public void onViewLongClick(View view, int position) {
        if (itemListener != null) {
            itemListener.onItemLongClick(position, view.getId());
        }
        /**
         * 视图没有id时才回调子View长按监听
         */
        if (view.getId() == -1 && longClickListener != null) {
            longClickListener.onViewLongClick(view, position);
        }
    }

}
