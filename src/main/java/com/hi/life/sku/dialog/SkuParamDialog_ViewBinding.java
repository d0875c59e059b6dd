/*
 * Connects a SkuParamDialog to its views. The constructor looks up each id in the source View,
 * assigns it to the matching field and routes clicks on the confirm view to target.onClick. unbind
 * undoes all of this: it clears the fields and detaches the listener. Each binding can be unbound
 * once.
 */
package com.hi.life.sku.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hi.life.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SkuParamDialog_ViewBinding implements Unbinder
{
	public SkuParamDialog target;

	/**
	 * The confirm view is kept here so unbind can remove its click listener after the target's
	 * fields have been cleared.
	 */
	public View confirmView;

	public SkuParamDialog_ViewBinding(SkuParamDialog target, View source)
	{
		this.target = target;

		// A required lookup throws if the id is missing from source. The description string names
		// the field in that error.
		target.brandTxt = Utils.findRequiredViewAsType(source, R.id.brand_txt, "field 'brandTxt'", TextView.class);
		target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTxt'", TextView.class);
		target.weightTxt = Utils.findRequiredViewAsType(source, R.id.weight_txt, "field 'weightTxt'", TextView.class);
		target.storageConditionTxt = Utils.findRequiredViewAsType(source, R.id.storage_condition_txt, "field 'storageConditionTxt'", TextView.class);
		target.shelfLifeTxt = Utils.findRequiredViewAsType(source, R.id.shelf_life_txt, "field 'shelfLifeTxt'", TextView.class);
		View view;
		// One lookup serves both the confirm_txt field and the click handler, which is why the
		// description names both.
		view = Utils.findRequiredView(source, R.id.confirm_txt, "field 'confirm_txt' and method 'onClick'");
		target.confirm_txt = Utils.castView(view, R.id.confirm_txt, "field 'confirm_txt'", TextView.class);
		confirmView = view;
		// The debouncing listener ignores extra clicks that arrive before the current click has
		// been handled, so a double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind()
	{
		SkuParamDialog target = this.target;
		// Clearing target first makes a second unbind call fail with IllegalStateException instead
		// of touching views again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.brandTxt = null;
		target.productNameTxt = null;
		target.weightTxt = null;
		target.storageConditionTxt = null;
		target.shelfLifeTxt = null;
		target.confirm_txt = null;

		// The anonymous listener holds the dialog, so removing it stops the view from keeping the
		// dialog reachable.
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
