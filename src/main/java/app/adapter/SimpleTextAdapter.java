/*
 * Adapts a list for an AdapterView, showing each item as a TextView built in code rather than
 * inflated from a layout. getView reuses a recycled TextView or builds one with createTextView. It
 * then applies the selected or the normal background and text color, depending on whether the row
 * equals the inherited selectedPosition. Last, it hands the view and item to the subclass's
 * bindItem for its text.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import app.util2.ScreenUtils;

import java.util.List;

public abstract class SimpleTextAdapter<T> extends SimpleListAdapter<T> {
	
	public  int  textColor = 0xff1e1e1e ;
	public  int   textSize = 15;
	
	public  int   backgroundRes = android.R.color.white;
	public  int   selectedBackgroundRes = 0;
	
	public  int   padding = 10;
	public  int   gravity = Gravity.CENTER;
	
	// -1 keeps the normal text color for the selected item
	public  int   selectedTextColor = Color.WHITE;
	
	public SimpleTextAdapter(Context context, List<T> data) {
		// Layout id 0 goes to the superclass because getView here builds each row in code instead
		// of inflating one.
		super(context, data, 0);
	}
	
	public SimpleTextAdapter(Context context, List<T> data, int textColor, int textSize, int backgroundRes) {
		super(context, data, 0);
		this.textColor = textColor;
		this.textSize = textSize;
		this.backgroundRes = backgroundRes;
	}
	
	@Override
	public final void convert(ViewHolder holder, T item,
			int position) {
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if(convertView==null){
			textView = createTextView();
			convertView = textView;
		}else{
			textView = (TextView) convertView;
		}
		// When selectedBackgroundRes is 0 no background is set, so a recycled view keeps whichever
		// background was last applied to it.
		if(position==selectedPosition){
			if(selectedBackgroundRes!=0){
				textView.setBackgroundResource(selectedBackgroundRes);
			}
			if(selectedTextColor!=-1){
				textView.setTextColor(selectedTextColor);
			}
		}else{
			textView.setBackgroundResource(backgroundRes);
			textView.setTextColor(textColor);
		}
		bindItem(textView, getItem(position));
		return convertView;
	}
	
	public TextView createTextView(){
		TextView textView = new TextView(context);
		textView.setGravity(gravity);
		textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		textView.setBackgroundResource(backgroundRes);
		textView.setTextSize(textSize);
		textView.setTextColor(textColor);
		// setPadding takes pixels, so padding is passed through ScreenUtils.dp2px first, and the
		// same value pads all four sides.
		int pd = ScreenUtils.dp2px(context, padding);
		textView.setPadding(pd, pd, pd, pd);
		return textView;
	}
	
	public abstract void bindItem(TextView textView, T item);

}
