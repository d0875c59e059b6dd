/*
 * Binds SelectAddressActivity's map_view and search_txt from a view hierarchy and routes
 * search_txt clicks, debounced, to the activity's onClick. unbind() clears those fields and the
 * click listener. The one-argument constructor binds against the activity's window decor view.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hi.life.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
	 public SelectAddressActivity target;
	 public View searchTxtView;

	 public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
	 this(target, target.getWindow().getDecorView());
	 }

	 public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
	 this.target = target;

	 View view;
	 target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
	 view = Utils.findRequiredView(source, R.id.search_txt, "field 'search_txt' and method 'onClick'");
	 target.search_txt = Utils.castView(view, R.id.search_txt, "field 'search_txt'", TextView.class);
	 searchTxtView = view;
			 view.setOnClickListener(new DebouncingOnClickListener() {
			 @Override
			 public void doClick(View v) {
			target.onClick(v);
			 }
			 });
	}

	@Override
	public void unbind() {
	SelectAddressActivity target = this.target;
	// A second unbind() throws, because the first one already cleared target.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.map_view = null;
	target.search_txt = null;

	       searchTxtView.setOnClickListener(null);
	       searchTxtView = null;
		   }
		  }
