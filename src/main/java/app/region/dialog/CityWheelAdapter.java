/*
 * Wheel adapter that shows the name of each District in a city list. It records the entry most
 * recently asked for by index as selectedCity.
 */
package app.region.dialog;

import android.content.Context;

import com.hi.life.model.bean.District;

import app.widget.wheel.adapter.WheelTextAdapter;

import java.util.List;

public class CityWheelAdapter extends WheelTextAdapter {
    public List<District> cities;
    public District selectedCity = null;

    public CityWheelAdapter(Context context, List<District> cities) {
        super(context);
        this.cities = cities;
    }

    @Override
    public int getItemsCount() {
        // cities.size() is called directly, so the list must not be null.
        return cities.size();
    }

    @Override
    public String getItemText(int index) {
        // Empty lists or out-of-range indexes give null text and leave selectedCity unchanged.
        if (cities != null && cities.size() > 0 && index < cities.size()) {
            selectedCity = cities.get(index);
            return cities.get(index).name;
        }
        return null;
    }
}
