/*
 * Holds one row inflated from a layout for a list adapter and caches its child views by id, so
 * repeated lookups skip findViewById. getHolder either builds a new holder, which tags its root
 * view with itself, or recovers that holder from a recycled view's tag and updates its position.
 * The holder also relays clicks to an ItemClickListener, reporting the row position it was last
 * given.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ImageLoader;

public class ViewHolder implements View.OnClickListener,AdapterView.OnItemClickListener{

	public final SparseArray<View> views;
	public View rootView;
	public int position;
	public ItemClickListener listener;
	
	public ViewHolder(Context context, ViewGroup parent, int layoutId,
					   int position,ItemClickListener listener){
		this.position=position;
		views=new SparseArray<>();
		rootView=LayoutInflater.from(context).inflate(layoutId,parent,false);
		// The tag is how getHolder finds this holder again when the view comes back as a
		// convertView.
		rootView.setTag(this);
		this.listener=listener;

	}
	
	public static ViewHolder getHolder(Context context,View convertView,
			ViewGroup parent,int layoutId,int position, ItemClickListener listener){ 
		if(convertView==null){
			return new ViewHolder(context, parent, layoutId, position,listener);
		}else{
			// A recycled convertView must carry a ViewHolder tag, or the cast or the next call
			// fails. The listener passed here is not applied, so the holder keeps the one it was
			// created with.
			ViewHolder holder=(ViewHolder) convertView.getTag();
			holder.setPosition(position);
			return holder;
		}
	}

	public ViewHolder setTextColor(int viewId, int color){
		((TextView)findView(viewId)).setTextColor(color);
		return this;
	}
	public ViewHolder setVisibility(int viewId, int visibility){
		findView(viewId).setVisibility(visibility);
		return this;
	}

	@Override
	public void onClick(View v) {
		if (listener!=null)
		{
			listener.onViewClick(v, position);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener!=null)
		{
			// Reports both the row that holds the nested AdapterView and the item tapped inside
			// it.
			listener.onListItemClick(parent,this.position, position);
		}
	}


	public interface  ItemClickListener{
		void onViewClick(View view,int   position);
		void onListItemClick(AdapterView<?> parent,int   position,int itemPosition);
	}

	
	public void setPosition(int position){
		this.position=position;
	}
	
	public View getRootView(){
		return rootView;
	}
	public <T extends View> T findView(int id){
		View view=views.get(id);
		if(view==null){
			view=rootView.findViewById(id);
			// A null result is stored too, but views.get returns null for it again, so that id is
			// searched on every call.
			views.put(id, view);
		}

		return (T) view;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView tv= findView(viewId);
		tv.setText(text);
		return this;
	}
	public ViewHolder setImage(int viewId, String imgUrl, int cornerRadiusDp, boolean circleCrop, int placeholder) {
		ImageView imageView= findView(viewId);
		ImageLoader.loadImageInternal(rootView.getContext(),imgUrl,imageView,cornerRadiusDp,circleCrop,placeholder);
		return this;
	}

	public ViewHolder setBackgroundRes(int id, int res){
		findView(id).setBackgroundResource(res);
		return this;
	}


}
