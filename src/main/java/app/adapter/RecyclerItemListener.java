package app.adapter;

/**
 * Item events of a list; a listener overrides only the ones it needs.
 */
public interface RecyclerItemListener {

	/**
	 * viewId is the id of the clicked view; it is -1 when the view has none.
	 */
	public default void onItemChildClick(int position, int viewId) {
	}

	/**
	 * 长按
	 */
	public default void onItemChildLongClick(int position, int viewId) {
	}

}
