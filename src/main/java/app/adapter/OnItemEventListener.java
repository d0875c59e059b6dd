/*
 * Receives item events as a position and a view id, or with an inner list's item position added.
 */
package app.adapter;

/**
 * 条目事件监听
 */
public interface OnItemEventListener {
    void onItemEvent(int position, int viewId);

    void onItemEvent(int position, int itemPosition, int viewId);
}
