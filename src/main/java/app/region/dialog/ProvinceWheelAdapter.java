/*
 * Wheel adapter that shows province names from a District list and remembers, as selectedProvince,
 * the entry whose text was requested last. Unlike the city and district adapters, it tolerates a
 * null list.
 */
package app.region.dialog;

import android.content.Context;

import com.hi.life.model.bean.District;

import app.widget.wheel.adapter.WheelTextAdapter;

import java.util.List;

public class ProvinceWheelAdapter extends WheelTextAdapter {
        public List<District> provinces;
        //当前选中的省份
        public District selectedProvince = null;

        public ProvinceWheelAdapter(Context context, List<District> provinces) {
            super(context);
            this.provinces = provinces;
        }

        @Override
        public int getItemsCount() {
            // A null list reports zero items, so the wheel shows nothing instead of failing.
            if (provinces != null) {
                return provinces.size();
            }

            return 0;
        }

        @Override
        public String getItemText(int index) {
            // selectedProvince changes as a side effect of rendering text, so it tracks the index
            // last asked for, not a confirmed choice.
            if (provinces != null && provinces.size() > 0 && index < provinces.size()) {
                selectedProvince = provinces.get(index);
                return provinces.get(index).name;
            }
            return null;
        }
    }
