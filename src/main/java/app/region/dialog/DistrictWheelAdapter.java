/*
 * Wheel adapter that shows the name of each District in a district list. It records the entry most
 * recently asked for by index as selectedDistrict.
 */
package app.region.dialog;

import android.content.Context;

import com.hi.life.model.bean.District;

import app.widget.wheel.adapter.WheelTextAdapter;

import java.util.List;

public class DistrictWheelAdapter extends WheelTextAdapter {
    public List<District> districts;
    public District selectedDistrict = null;

    public DistrictWheelAdapter(Context context, List<District> districts) {
        super(context);
        this.districts = districts;
    }

    @Override
    public int getItemsCount() {
        // districts.size() is called directly, so the list must not be null.
        return districts.size();
    }

    @Override
    public String getItemText(int index) {
        // Empty lists or out-of-range indexes return null and leave selectedDistrict as it was.
        if (districts != null && districts.size() > 0 && index < districts.size()) {
            selectedDistrict = districts.get(index);
            return districts.get(index).name;
        }
        return null;
    }
}
