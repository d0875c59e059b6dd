/*
 * Binds SkuActivity items through data binding and caps the type text at a line count given to the
 * constructor. For activity type 1 it sets the full-present description and writes one rule line
 * per entry in the item's rule list.
 */
package app.sku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hi.life.R;
import com.hi.life.model.bean.SkuActivity;

import app.adapter.BaseDataBindingAdapter;
import app.adapter.DataBindingViewHolder;
import app.databinding4.SkuActivityListBinding;

import java.util.List;

public class SkuActivityAdapter extends BaseDataBindingAdapter<SkuActivity,SkuActivityListBinding> {

	public int maxLines = 1;

	public SkuActivityAdapter(Context context, List<SkuActivity> data, int maxLines) {
		super(context, data);
		this.maxLines = maxLines;
	}

	@Override
	public SkuActivityListBinding onCreateViewHolder(ViewGroup parent) {
		SkuActivityListBinding itemBinding = SkuActivityListBinding.inflate(LayoutInflater.from(context), parent, false);
		// The cap is applied once per inflated row, so a later change to maxLines affects only
		// rows created afterwards.
		itemBinding.typeText.setMaxLines(maxLines);
		return itemBinding;
	}

	@Override
	public void onBindViewHolder(DataBindingViewHolder<SkuActivityListBinding> holder, SkuActivity data, int position) {
		holder.getBinding().setSkuActivity(data);
		if (data.activityType == 1) {
			holder.getBinding().descText.setText(context.getString(R.string.full_present));
			List<SkuActivity.Rule> ruleList = data.ruleList;
			if (ruleList != null && ruleList.size() > 0) {
				StringBuilder desc = new StringBuilder();
				int len = data.ruleList.size();
				for (int i=0;i<len;i++) {
					SkuActivity.Rule rule = data.ruleList.get(i);
					// Each rule is prefixed with a newline, and the leading one is removed at the
					// end, so two rules give "r1\nr2". A null or empty rule list leaves the type
					// text untouched here.
					desc.append('\n').append(context.getString(R.string.full_present_param,rule.limitCount,rule.buyCount,rule.giftCount));
				}
				holder.getBinding().typeText.setText(desc.deleteCharAt(0).toString());
			}
		}
	}
}
