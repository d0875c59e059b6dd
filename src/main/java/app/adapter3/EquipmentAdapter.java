/*
 * Lists equipment by filling one name field per row from deviceName; no other field and no click
 * is bound.
 */
package app.adapter3;

import android.content.Context;

import com.hi.life.R;
import com.hi.life.model.bean.Equipment;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.CommonViewHolder;

import java.util.List;

public class EquipmentAdapter extends BaseRecyclerAdapter<Equipment> {

    public EquipmentAdapter(Context context, List<Equipment> list) {
        super(context, list, R.layout.item_equipment_list);
    }

    @Override
    public void convert(CommonViewHolder holder, Equipment equipment, int position) {
        holder.setText(R.id.name_txt, equipment.deviceName);
    }
}
