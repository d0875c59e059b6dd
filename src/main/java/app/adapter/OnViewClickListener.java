package app.adapter;

import android.view.View;

/**
 * 子View点击事件
 * */
public interface OnViewClickListener {

	/**
	 * Called on clicks from child views that have no id.
	 */
	public void onItemClick(View view, int position);

}
