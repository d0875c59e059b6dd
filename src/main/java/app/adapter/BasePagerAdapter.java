/*
 * Base for the pages of a rolling view pager: holds a replaceable item list, reports its size as
 * the page count, and returns null from getItem for a null list or an out-of-range position.
 */
package app.adapter;

import java.util.List;

public abstract class BasePagerAdapter<T> extends com.jude.rollviewpager.adapter.StaticPagerAdapter {

    public List<T> items;

    public BasePagerAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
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
}
