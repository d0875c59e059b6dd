/*
 * RecyclerView holder that keeps the binding whose root view is the row. It reports clicks and
 * long presses on that root to an ItemListener with the holder's current adapter position. When
 * used as an OnViewClickListener, it turns a nested list's click into the three-argument
 * onViewClick carrying the outer row position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有ViewDataBinding的ViewHolder，转发点击与长按事件
 */
public class DataBindingViewHolder<B extends ViewDataBinding>
		extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, OnViewClickListener {

	public B binding;

	public ItemListener listener;

	public DataBindingViewHolder(@NonNull ViewGroup parent, @NonNull B binding, @Nullable ItemListener listener) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public B getBinding() {
        return binding;
    }

	@Override
	public void onClick(View v) {
        if (listener != null) {
			listener.onViewClick(v, getAdapterPosition());
        }
    }

	@Override
	public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onViewLongClick(v, getAdapterPosition());
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

	@Override
	public void onItemClick(View view, int viewId) {
		if (listener != null) {
			listener.onViewClick(view, getAdapterPosition(), viewId);
		}
	}

	public interface ItemListener {

		/**
		 * 点击事件的条目
		 */
		void onViewClick(View view, int position);

		/**
		 * 条目子View点击事件
		 */
		void onViewClick(View view, int position, int viewId);

		void onViewLongClick(View view, int position);

	}
}
