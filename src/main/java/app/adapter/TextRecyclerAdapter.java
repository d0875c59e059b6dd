/*
 * Binds a list to a RecyclerView through the ListAdapter base, showing every item as one TextView
 * built in code. onCreateViewHolder wraps a fresh view from createTextView for every view type.
 * convert styles that view by comparing the position with getSelectedPosition, then passes it to
 * the subclass's bindItem. The style fields and setters can change at any time, but gravity and
 * padding are applied only when a view is created. Colors and the normal text size are applied
 * again on each bind.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.ScreenUtils;

import java.util.List;

public abstract class TextRecyclerAdapter<T> extends ListAdapter<T> {
	
	public  float   textSize = 15;
	public  int     textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
	
	/**
	 * Left at its default of 0, the selected item keeps whatever size was last applied to its
	 * view.
	 */
	public  float   selectedTextSize;
	
	public  int     textColor = 0xff1e1e1e ;
	public  int     backgroundRes = android.R.color.white;
	public  int     selectedBackgroundRes = 0;
	public  int     selectedTextColor = 0;
	
	public  int     padding = 10;
	public  int     gravity = Gravity.START;
	
	public TextRecyclerAdapter(Context context, List<T> data) {
		super(context, data);
	}
	
	public TextRecyclerAdapter(Context context) {
		super(context);
	}
	
	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}
	
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}
	
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	
	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
	}
	
	public void setTextSizeUnit(int textSizeUnit) {
		this.textSizeUnit = textSizeUnit;
	}
	
	@Override
	public void convert(CommonViewHolder holder, T item,
			int position) {
		// The item view is the TextView from createTextView.
		TextView textView = (TextView) holder.itemView;
		
		if(position==getSelectedPosition()){
			if(selectedBackgroundRes!=0){
				textView.setBackgroundResource(selectedBackgroundRes);
			}
			// 0 acts as unset for both the selected color and background, so fully transparent
			// 0x00000000 cannot be chosen as the selected text color.
			if(selectedTextColor!=0){
				textView.setTextColor(selectedTextColor);
			}
			if(selectedTextSize > 0){
				textView.setTextSize(textSizeUnit, selectedTextSize);
			}
		}else{
			textView.setBackgroundResource(backgroundRes);
			textView.setTextColor(textColor);
			textView.setTextSize(textSizeUnit, textSize);
		}
		
		bindItem(textView, item);
	}
	
	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CommonViewHolder(createTextView(), this);
	}
	
	public TextView createTextView(){
		TextView textView = new TextView(context);
		textView.setGravity(gravity);
		// Height wraps the text, unlike the rows in SimpleTextAdapter, which fill their parent.
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		textView.setBackgroundResource(backgroundRes);
		textView.setTextSize(textSizeUnit, textSize);
		textView.setTextColor(textColor);
		int pd = ScreenUtils.dp2px(context, padding);
		textView.setPadding(pd, pd, pd, pd);
		return textView;
	}
	
	public abstract void bindItem(TextView textView, T item);
}
