package app.adapter;

import android.view.View;

/**
 * 子View点击事件
 * */
public interface OnViewClickListener {

	/**
	 * Despite its name, this is called on clicks from child views that have no id.
	 */
	public void onItemLongClick(View view, int position);

}
