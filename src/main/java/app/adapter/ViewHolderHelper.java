/*
 * Per-view helper that caches child views by id, sets text and images on them, and turns clicks
 * into ClickCallback calls tagged with the position it was created for. getHolder stores the
 * helper in the view's tag, so repeated calls on the same view return one helper. It fires only
 * for views or AdapterViews on which a caller has registered it.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ImageLoader;

public class ViewHolderHelper implements View.OnClickListener, AdapterView.OnItemClickListener {

	public final SparseArray<View> views;
	public View root;
	public ClickCallback listener;
	public int position;

	public ViewHolderHelper(ViewGroup parent, View root, int position, ClickCallback listener) {
		this.position = position;
        this.root = root;
        views = new SparseArray<View>();
        this.listener = listener;
	}

	/**
     * 获取ViewHolder
     */
    public static ViewHolderHelper getHolder(View convertView, ViewGroup parent, int position, ClickCallback listener) {
        // The view's tag must be empty or a ViewHolderHelper, or this cast throws. An existing
        // helper is returned as is, keeping the position and listener it was first created with.
        ViewHolderHelper holder = (ViewHolderHelper) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolderHelper(parent, convertView, position, listener);
            convertView.setTag(holder);
        }
        return holder;
    }

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// Reports the position stored at creation, not one read at click time.
			listener.onViewClick(v, position);
		}
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
		if (listener != null) {
			listener.onListItemClick(parent, position, itemPosition);
		}
	}

	/**
	 * Each found view is cached; an id that is not found is cached as null and searched again next
	 * time.
	 */
	public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public ViewHolderHelper setText(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolderHelper setImage(int viewId, String imgUrl, int cornerRadiusDp, boolean circleCrop, int placeholder) {
        ImageView iv = findView(viewId);
        ImageLoader.loadImageInternal(root.getContext(), imgUrl, iv, cornerRadiusDp, circleCrop, placeholder);
        return this;
    }

	public interface ClickCallback {

		public void onViewClick(View v, int position);

		public void onListItemClick(AdapterView<?> parent, int position, int itemPosition);

	}

}
