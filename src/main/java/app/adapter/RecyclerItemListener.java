package app.adapter;

public interface RecyclerItemListener {

	/**
	 * viewId is the id of the clicked view; it is -1 when the view has none.
	 */
	public void onItemClick(int position, int viewId);

	/**
	 * 长按
	 */
	public void onItemLongClick(int position, int viewId);

}
