/*
 * PagerAdapter base whose pages are plain views made by createView and filled by bindView. Each
 * page view is kept in a position-indexed cache after first creation. When a page scrolls back
 * into range, instantiateItem re-adds the same view and rebinds it only when isViewUpdated says
 * so. Click events from the ViewHolderHelper tagged on each page reach onViewClick and
 * onListItemClick, which pass them to the OnItemEventListener.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerAdapter<T> extends PagerAdapter implements ViewHolderHelper.ClickCallback {

    public Context context;

    public List<T> items;

    public OnItemEventListener listener;

    /**
     * Page views by position; entries are added in instantiateItem and removed neither by
     * destroyItem nor by setItems.
     */
    public SparseArray<View> views;

    /**
     * This constructor leaves items null, which getCount reports as zero pages.
     */
    public ViewPagerAdapter(Context context) {
        this.context = context;
        views = new SparseArray<>();
    }

    public ViewPagerAdapter(Context context, List<T> items) {
        this.context = context;
        views = new SparseArray<>();
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    /**
     * A null list becomes an empty one. The page view cache is kept, so pages already built keep
     * their bound content unless isViewUpdated returns true for them.
     */
    public void setItems(List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        if (items != null && position >= 0
                && position <= items.size() - 1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison matches each page to its view.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // E.g. page 2 is built and bound on first display; after being destroyed off screen, its
        // cached view is added back without a second bindView call.
        View view = views.get(position);
        if (view == null) {
            view = createView(position);
            ViewHolderHelper holder = ViewHolderHelper.getHolder(view, container, position, this);
            bindView(holder, getItem(position), position);
            views.put(position, view);
        } else if (isViewUpdated(position)) {
            ViewHolderHelper holder = ViewHolderHelper.getHolder(view, container, position, this);
            bindView(holder, getItem(position), position);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public abstract View createView(int position);

    public abstract void bindView(ViewHolderHelper viewHolder, T item, int position);

    /**
     * 视图已存在时是否重新绑定数据
     */
    public boolean isViewUpdated(int position) {
        // Defaults to false, so a cached page keeps its first binding; a subclass returns true to
        // rebind on each instantiation.
        return false;
    }

    @Override
    public void onViewClick(View view, int position) {
        if (listener != null) {
            listener.onItemEvent(position, view.getId());
        }
    }

    @Override
    public void onListItemClick(AdapterView<?> parent, int position, int itemPosition) {
        if (listener != null) {
            listener.onItemEvent(position, itemPosition, parent.getId());
        }
    }

}
