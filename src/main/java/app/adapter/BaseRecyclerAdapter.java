/*
 * RecyclerView adapter base that inflates one fixed layout for every row into a CommonViewHolder
 * and lets subclasses fill it through convert(holder, item, position). It keeps an optional single
 * selected position, with -1 meaning none. Its notifying setters refresh all rows when the
 * selection or the list changes. Row and child clicks travel from the holder back into onViewClick
 * and onViewLongClick, which pass them to the optional item listener and, for views without an id,
 * to the click and long-click listeners.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerViewAdapter
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder>
		implements CommonViewHolder.ItemListener {

    public List<T> items;

    public Context context;

    /**
     * Fixed at construction and inflated for every row regardless of view type; the one- and
     * two-argument constructors set it to 0.
     */
    public final int layoutId;

    public RecyclerItemListener itemListener;

    public OnViewClickListener clickListener;

    public OnViewLongClickListener longClickListener;

    //RecyclerView支持单选
    public int selectedPosition = -1;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context, items, 0);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutId) {
        this(context, items, layoutId, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutId, RecyclerItemListener listener) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        itemListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changes the selection without a refresh; selectPosition also redraws the rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItems(List<T> items) {
        if (this.items == null || this.items != items) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void selectPosition(int position) {
        setSelectedPosition(position);
        notifyDataSetChanged();
    }

    /**
     * With no selection (-1) or a stale position past the end of the list, getItem yields null.
     */
    public T getSelectedItem() {
        return getItem(selectedPosition);
    }

    /**
     * Replaces list and selection together with a single refresh instead of two.
     */
    public void setItems(List<T> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public T getItem(int position) {
        // An out-of-range position gives null, so convert must accept a null item.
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

    /**
     * viewType is ignored and every row uses layoutId, which matches getItemViewType keeping the
     * framework's single default type.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(parent, layoutId, this);
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    public void setItemListener(RecyclerItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnViewLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onViewClick(View view, int position, int viewId) {
    }

    /**
     * itemListener gets every click with the clicked view's id, so an id-less row root arrives as
     * View.NO_ID. clickListener fires only for views without an id, so a child registered through
     * CommonViewHolder.setOnClickListener(viewId) reaches itemListener alone.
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
     * Long presses are split the same way between itemListener and longClickListener.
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
