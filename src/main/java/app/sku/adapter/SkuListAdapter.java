/*
 * Binds Sku rows of the shop list: text fields, cover image, a buy button whose label depends on
 * the delivery type, a spec string and an activity tag. The delivery type is read from UserSession
 * once, when the adapter is built, and is then used for every row.
 */
package app.sku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Sku;
import com.hi.life.model.bean.SkuActivity;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;
import app.util3.UserSession;

import java.util.List;

public class SkuListAdapter extends BaseRecyclerAdapter<Sku> {

	public int deliveryType;//0:直配； 1:派送

	public SkuListAdapter(Context context, List<Sku> datas) {
		super(context, datas, R.layout.item_sku_list);
		// Read only here, so a later change to the session's type is not seen until a new adapter
		// is created.
		deliveryType = UserSession.getIdentifyType();
	}
	
	@Override
	public void convert(CommonViewHolder holder, Sku data, int position) {
		holder.setText(R.id.brand_txt, data.brandName);
		holder.setText(R.id.title_txt, data.skuName);
		holder.setText(R.id.price_txt, context.getString(R.string.rmb_param,data.skuPrice));
		holder.setText(R.id.sales_amount_txt, context.getString(R.string.sales_amount_param,data.salesNum));

		holder.setOnClickListener(R.id.buy_txt);
		// Type 1 gets the fast_send_water label; any other value, 0 included, gets
		// buy_immediately.
		holder.setText(R.id.buy_txt,deliveryType == 1 ? R.string.fast_send_water : R.string.buy_immediately);
		// Joins the two spec values with one space when both are non-empty, or keeps whichever one
		// exists. For example, "500ml" and "box" give "500ml box".
		StringBuilder spec = new StringBuilder();
		if (!TextUtils.isEmpty(data.specValue1)) {
			spec.append(data.specValue1);
		}
		if (!TextUtils.isEmpty(data.specValue2)) {
			if (!TextUtils.isEmpty(data.specValue1)) {
				spec.append(' ');
			}
			spec.append(data.specValue2);
		}
		holder.setText(R.id.spec_txt,String.format("",spec.length()>0?spec.toString():data.unitName));
		holder.setImage(R.id.cover_img, "" + data.skuImg, 0, false, R.mipmap.spawn_default_img);
		List<SkuActivity> actList = data.actList;
		// The tag shows only for delivery type 0 with a non-empty activity list, and only the
		// first activity's type decides its text. Otherwise the tag is GONE and takes no space.
		if (actList != null && actList.size() > 0 && deliveryType == 0) {
			holder.setVisibility(R.id.sku_activity_txt, View.VISIBLE);
			if (data.actList.get(0).activityType == 1) {
				holder.setText(R.id.sku_activity_txt,(R.string.full_present));
			} else  {
				holder.setText(R.id.sku_activity_txt,(""));
			}
		} else {
			holder.setVisibility(R.id.sku_activity_txt, View.GONE);
		}
	}
}
