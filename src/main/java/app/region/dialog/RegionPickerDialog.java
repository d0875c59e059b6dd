/*
 * A bottom-anchored, full-width dialog with three linked wheels for province, city and district.
 * Choosing a province swaps in its sonList as the city list and resets the city wheel to the first
 * entry, which then loads that city's sonList into the district wheel. Each step installs a new
 * adapter on the wheel below it. The lists and the three selections are fields of the superclass
 * shared by all these methods. Confirm passes the selections to the listener and dismisses, while
 * a background tap only dismisses.
 */
package app.region.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorsania.spawn.widget.wheel.views.WheelView;
import com.hi.life.R;
import com.hi.life.model.bean.District;

import app.util2.ScreenUtils;
import app.widget.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;

public class RegionPickerDialog extends RegionDialogBase implements View.OnClickListener, OnWheelChangedListener {
    public Context context;
    public Button confirmButton;
    public WheelView provinceWheel;
    public WheelView cityWheel;
    public WheelView districtWheel;
    public RelativeLayout backgroundLayout;

    public View contentView = null;
    public OnRegionSelectedListener listener = null;

    public void setListener(OnRegionSelectedListener listener){
        this.listener = listener;
    }

    public RegionPickerDialog(Context context){
        super(context, R.style.province_DialogStyle);
        initView(context);
    }

    /**
     * findViews has to run first, because bindListeners and setupWheels use the wheel and button
     * fields it assigns.
     */
    public final void initView(Context context){
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.province_dialog, null);
        findViews();
        bindListeners();
        setupWheels();
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.spawn_bottom_dialog_animation);
        // The window width is set to the full screen width in pixels, so the sheet spans the
        // display.
        getWindow().getAttributes().width = ScreenUtils.getScreenSize(context).x;

    }

    public final void findViews(){
        provinceWheel = contentView.findViewById(R.id.id_province);
        cityWheel = contentView.findViewById(R.id.id_city);
        districtWheel = contentView.findViewById(R.id.id_district);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        backgroundLayout = contentView.findViewById(R.id.id_dialog_bg);
    }

    /**
     * With no listener set, confirming just closes the dialog without reporting a choice.
     */
    public final void confirmSelection(){
        if(listener != null){
            listener.onRegionSelected(selectedProvince, selectedCity, selectedDistrict);
        }

        dismiss();
    }

    /**
     * 当前选中的区县 数据
     */
    public void updateDistricts() {
        // When the city wheel's position indexes into cities, that city becomes current and its
        // districts load. An out-of-range index leaves the district wheel and selections as they
        // were.
        int cityIndex = cityWheel.getCurrentItem();
        if(cityIndex >= 0 && cityIndex < cities.size()){
            selectedCity = cities.get(cityIndex);
            districts = selectedCity.sonList;
            // A missing sonList becomes an empty list, so the adapter and the size check below
            // never see null.
            if (districts == null) {
                districts = new ArrayList<District>();
            }
            districtWheel.setViewAdapter(new DistrictWheelAdapter(context, districts));
            // 刷新区县当前显示项
            if(districts != null && districts.size() > 0){
                districtWheel.setCurrentItem(0);
                selectedDistrict = districts.get(0);
            }
            else{
                // For a city without districts the listener receives a blank District instead of
                // null.
                selectedDistrict = new District();
            }
        }
    }

    /**
     * 当前选中的城市 数据
     */
    public void updateCities() {
        // If provinces is null or the index is outside it, the whole update is skipped and the
        // city and district wheels keep their adapters.
        int provinceIndex = provinceWheel.getCurrentItem();
        if(provinceIndex >= 0 && provinces != null && provinceIndex < provinces.size()){
            // 基于所选大区，存起大区选中状态
            selectedProvince = provinces.get(provinceIndex);

            // 滚轮刷新不同大区下的城市数据
            cities = selectedProvince.sonList;
            if (cities == null) {
                cities = new ArrayList<District>();
            }
            cityWheel.setViewAdapter(new CityWheelAdapter(context, cities));
            // 刷新城市滚轮显示
            cityWheel.setCurrentItem(0);

            // 刷新区县滚轮显示
            updateDistricts();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if(viewId == R.id.btn_confirm){
            confirmSelection();
        }
        else if(viewId == R.id.id_dialog_bg){
            dismiss();
        }
    }

    public void setupWheels(){
        // 省设置
        provinceWheel.setViewAdapter(new ProvinceWheelAdapter(context, provinces));
        // Each of the three wheels shows seven rows at a time.
        provinceWheel.setVisibleItems(7);
        // 城市
        updateCities();
        // 区县
        updateDistricts();

        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        provinceWheel.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 省份变更
        if(wheel == provinceWheel){
            // A province change rebuilds both lower wheels, a city change only the district wheel,
            // and a district change only updates the selection.
            updateCities();
        }
        // 城市变更
        else if(wheel == cityWheel){
            updateDistricts();
        }
        else if(wheel == districtWheel){
            if(districts != null && districts.size() > 0){
                // newValue is used directly as an index into the current districts list.
                selectedDistrict = districts.get(newValue);
            }
        }
    }

    public final void bindListeners(){
        // This dialog is registered on all three wheels, and onChanged tells them apart by
        // identity.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
    }

    /**
     * Receives the province, city and district chosen on confirm; the district is a blank District
     * when the city has none.
     */
    public interface OnRegionSelectedListener{
        void onRegionSelected(District province,District city,District county);
    }
}
