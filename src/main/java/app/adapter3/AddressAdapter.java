/*
 * Binds each Address in a list to one row of the address layout: name and phone joined by a
 * hyphen, the full address text, an optional tag and a default marker, with a click hook on the
 * edit icon.
 */
package app.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hi.life.R;
import com.hi.life.model.bean.Address;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<Address> {

    public AddressAdapter(Context context, List<Address> list) {
        super(context, list, R.layout.item_address_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Address address, int position) {
        holder.setText(R.id.person_txt, String.format("%s-%s", address.name, address.telphone));
        // A null houseNumber is replaced by an empty string so it adds nothing; the parts are
        // joined with no separator, e.g. "Road 1" + "Block B" + "12" gives "Road 1Block B12".
        holder.setText(R.id.detail_txt, String.format("%s", address.address + address.detail + (address.houseNumber == null ? "" : address.houseNumber)));
        holder.setOnClickListener(R.id.edit_img);
        if(!TextUtils.isEmpty(address.aliasName)) {
            holder.setText(R.id.tag_txt, address.aliasName);
            holder.setVisibility(R.id.tag_txt,View.VISIBLE);
        }else{
            holder.setVisibility(R.id.tag_txt,View.GONE);
        }
        // Only a defaultFlag of exactly 1 shows the default marker; any other value hides it.
        holder.setVisibility(R.id.default_txt,address.defaultFlag == 1?View.VISIBLE:View.GONE);
    }
}
