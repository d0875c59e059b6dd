/*
 * RecyclerView row holder that caches child views by id and offers chainable setters for text,
 * color, images, visibility and nested adapters. The row root, and any child passed to
 * setOnClickListener(viewId), report clicks and long presses to the ItemListener with the holder's
 * current adapter position. Through setRecyclerClickListener the holder also listens to a nested
 * BaseRecyclerAdapter and turns its clicks into the three-argument onViewClick carrying the outer
 * row position.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ImageLoader;

import com.lorsania.spawn.R;

/**
 * 通用ViewHolder，缓存子View并转发点击与长按事件
 */
public class CommonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, OnViewClickListener {

	public ItemListener listener;

	public final SparseArray<View> views = new SparseArray<View>();

	/**
	 * Wraps an already inflated view and registers this holder for its clicks and long presses.
	 */
	public CommonViewHolder(View view, @Nullable ItemListener listener) {
		super(view);
		this.listener = listener;
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
	}

	public CommonViewHolder(ViewGroup parent, @LayoutRes int layoutId, @Nullable ItemListener listener) {
        // Inflating against parent gives the row the parent's layout params, while attachToRoot
        // false leaves adding the view to RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.listener = listener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

	@Override
	public void onClick(View v) {
        if (listener != null) {
			// getAdapterPosition is read at click time, so a row that moved since binding reports
			// its current index; it can be RecyclerView.NO_POSITION (-1) while the holder is being
			// removed.
			listener.onViewClick(v, getAdapterPosition());
        }
    }

	@Override
	public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onViewLongClick(v, getAdapterPosition());
        }
        // Returning true consumes the long press, so the same touch does not also deliver onClick.
        return true;
    }

	@Override
	public void onItemClick(View view, int viewId) {
		if (listener != null) {
			listener.onViewClick(view, getAdapterPosition(), viewId);
		}
	}

	public CommonViewHolder setText(int viewId, @StringRes int res) {
		TextView tv = getView(viewId);
        tv.setText(res);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, @ColorInt int color) {
		TextView tv = getView(viewId);
		tv.setTextColor(color);
        return this;
    }

	/**
	 * Loads an image URL into an ImageView, with the default image as fallback.
	 */
	public CommonViewHolder setImageUrl(int viewId, String imgUrl) {
		ImageView iv = getView(viewId);
        ImageLoader.loadImage(itemView.getContext(), imgUrl, iv, R.mipmap.spawn_default_img);
        return this;
    }

	public CommonViewHolder setText(int viewId, String text) {
		TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

	public CommonViewHolder setImage(int viewId, String imgUrl, int cornerRadiusDp, boolean circleCrop, int placeholder) {
        ImageView iv = getView(viewId);
        ImageLoader.loadImageInternal(itemView.getContext(), imgUrl, iv, cornerRadiusDp, circleCrop, placeholder);
        return this;
    }

	public CommonViewHolder setImageResource(int viewId, @DrawableRes int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

	public CommonViewHolder setVisibility(int viewId, int visibility) {
		View view = getView(viewId);
		view.setVisibility(visibility);
        return this;
    }

    public RecyclerView.Adapter getAdapter(int viewId) {
        RecyclerView rv = getView(viewId);
        return rv.getAdapter();
    }

	public CommonViewHolder setAdapter(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView rv = getView(viewId);
        rv.setAdapter(adapter);
        return this;
    }

	/**
	 * The child must exist in this row; its clicks then reach the listener the same way as the
	 * root's, carrying the child's id.
	 */
	public CommonViewHolder setOnClickListener(int viewId) {
		View view = getView(viewId);
		view.setOnClickListener(this);
        return this;
    }

	/**
	 * Only a BaseRecyclerAdapter already set on the nested RecyclerView gets wired, so this must
	 * follow setAdapter; any other adapter type is left untouched.
	 */
	public CommonViewHolder setRecyclerClickListener(int viewId) {
        RecyclerView rv = getView(viewId);
		if (rv.getAdapter() instanceof BaseRecyclerAdapter) {
			((BaseRecyclerAdapter) rv.getAdapter()).setClickListener(this);
		}
        return this;
    }

	/**
	 * Each id is looked up once and cached; a missing id stores null and is searched again on the
	 * next call. The cast is unchecked, so a wrong target type fails at the caller's assignment.
	 */
	public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
			view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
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
