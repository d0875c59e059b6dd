/*
 * Drives the add and edit address form. It reads values from an AddressEditView, checks them,
 * copies them into one Address and sends that to UserApi. The region is held as three District
 * fields, filled either by the RegionPickerDialog or, when editing, by AddressDistrictLoader. The
 * loader matches the stored ids against the app's cached region tree on a background thread and
 * then fills the form. Because the address field is reused across calls, the detail and
 * coordinates set by setSelectedAddressDetail survive until saveAddress writes the remaining
 * fields.
 */
package com.hi.life.user.presenter;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.hi.life.App;
import com.hi.life.R;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.District;
import com.hi.life.user.view.AddressEditView;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.region.dialog.RegionPickerDialog;
import app.util3.ToastUtil;
import app.util2.DialogHelper;
import app.util2.PhoneValidator;
import app.util2.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddressEditPresenter extends BasePresenter<AddressEditView> {

    /**
     * Starts empty for a new address. initEditInfo replaces it with the address being edited, and
     * deleteAddress uses that address's id.
     */
    public Address address = new Address();

    public District province;

    public District city;

    public District district;

    public UserApi userRequest;

    public RegionPickerDialog regionPicker;

    public AddressEditPresenter(AddressEditView view) {
        super(view);
        userRequest = new UserApi(view.getContext());
    }

    /**
     * Checks run in order: name, phone present, phone format, all three region parts chosen, then
     * detail text. Each failure shows a toast and returns before address is changed. Only after
     * every check passes are the values copied and saved. Latitude and longitude are not set here;
     * they come from setSelectedAddressDetail.
     */
    public void saveAddress() {
        String name = view.getName();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入联系人姓名");
            return;
        }
        String tel = view.getTel();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showToast("请输入联系人手机号");
            return;
        }
        if (!PhoneValidator.isPhoneNumber(tel)) {
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        if (province == null || city == null ||
                district == null) {
            ToastUtil.showToast("");
            return;
        }
        String detailAddress = view.getDetailAddressText();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showToast("请选择详细地址");
            return;
        }
        address.name = name;
        address.telphone = tel;
        // Ids, not names, are sent, and the district id goes into the field named country.
        address.province = province.id;
        address.city = city.id;
        address.country = district.id;
        address.detail = detailAddress;
        address.houseNumber = view.getHouseNumber();
        address.defaultFlag = view.isSetDefault();
        address.aliasName = view.getLabelType();
        // Stores the text currently shown in the region view, which the picker builds from the
        // joined names.
        address.address = view.getDistrictText();
        address.gender = view.getGenderType();
        userRequest.saveAddress(address, view);
    }

    /**
     * A null address leaves the presenter in add mode. Otherwise the three District objects are
     * created empty here, and the loader fills these same instances in place. The presenter
     * therefore holds the looked-up ids once the task has finished.
     */
    public void initEditInfo(Address address) {
        if (address == null) {
            return;
        }
        this.address = address;
        province = new District();
        city = new District();
        district = new District();
        new AddressDistrictLoader(province,
                city, district, getView()).execute(address);
    }

    public void deleteAddress() {
        if (address == null) {
            return;
        }
        // No delete request is sent until the listener given to the confirm dialog runs. It reads
        // address.id at click time.
        DialogHelper.showConfirmDialog(view.getContext(),
                null, "", "", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userRequest.deleteAddress(address.id, view);
                    }
                }, null);
    }

    /**
     * Only detail and the coordinates are copied; every other field of this.address keeps its
     * value.
     */
    public void setSelectedAddressDetail(Address address) {
        if (address == null) {
            return;
        }
        view.getDetailAddressView().setText(address.detail);
        this.address.detail = address.detail;
        this.address.latitude = address.latitude;
        this.address.longitude = address.longitude;
    }

    public void showDistrictDialog() {
        // The dialog and its listener are built on the first call only, and later calls reuse the
        // same instance.
        if (regionPicker == null) {
            regionPicker = new RegionPickerDialog(view.getContext());
            regionPicker.setListener(new RegionPickerDialog.OnRegionSelectedListener() {
                @Override
                public void onRegionSelected(District province, District city, District district) {
                    AddressEditPresenter.this.province = province;
                    AddressEditPresenter.this.city = city;
                    AddressEditPresenter.this.district = district;
                    // Names are joined with no separator, and null parts or null names are
                    // skipped. For example, a province named A, a city named B and a null district
                    // give AB.
                    String regionText = "";
                    if (province != null) {
                        regionText += (province.name == null ? "" : province.name);
                    }
                    if (city != null) {
                        regionText += (city.name == null ? "" : city.name);
                    }
                    if (district != null) {
                        regionText += (district.name == null ? "" : district.name);
                    }
                    view.getDistrictView().setText(regionText);
                }
            });
        }
        regionPicker.show();
    }

    public District getCity() {
        return city;
    }

    public District getDistrict() {
        return district;
    }

    /**
     * Looks up the province, city and district names of an address in the cached region tree.
     */
    public static class AddressDistrictLoader extends AsyncTask<Address, Void, Address> {

        public District province;

        public District city;

        public District district;

        /**
         * Weak so the task does not keep a closed screen alive. onPostExecute skips filling the
         * form once the view is gone.
         */
        public WeakReference<AddressEditView> viewRef;

        public AddressDistrictLoader(District province, District city,
                                     District district, AddressEditView view) {
            this.province = province;
            this.city = city;
            this.district = district;
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ToastUtils.showLoading(viewRef.get().getContext(), R.string.loading);
        }

        @Override
        public Address doInBackground(Address... addresses) {
            // Only the first argument is read.
            Address address = addresses[0];
            List<District> districts = App.getInstance().districts;
            // With no cached region tree, the Districts stay empty and the form is filled from the
            // address alone.
            if (districts == null || districts.size() == 0)
                return address;
            // Searches for the province, then a city under it, then a district under that city,
            // and each level stops at its first id match. A missing child list or an unmatched id
            // leaves the deeper Districts with no id or name.
            for (District district : districts) {
                // A null address.province simply fails to match, because equals returns false for
                // null.
                if (district.id.equals(address.province)) {
                    province.id = district.id;
                    province.name = district.name;
                    if (district.sonList == null || district.sonList.size() == 0)
                        break;
                    for (District city : district.sonList) {
                        if (city.id.equals(address.city)) {
                            this.city.id = city.id;
                            this.city.name = city.name;
                            if (city.sonList == null || city.sonList.size() == 0)
                                break;
                            for (District region : city.sonList) {
                                if (region.id.equals(address.country)) {
                                    this.district.id = region.id;
                                    this.district.name = region.name;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // Leaves the outer loop after the province matches, whether or not a city was
                    // found.
                    break;
                }
            }
            return address;
        }

        @Override
        public void onPostExecute(Address address) {
            // The loading indicator is dismissed before the view check, so it closes even if the
            // screen is gone.
            ToastUtils.dismissLoading();
            AddressEditView view = viewRef.get();
            if (view == null) {
                return;
            }
            view.getNameEdt().setText(address.name);
            view.getTelEdt().setText(address.telphone);
            view.getDistrictView().setText(String.format("", address.address));
            view.getDetailAddressView().setText(address.detail);
            view.getHouseNumberEdt().setText(address.houseNumber);
            // Only a defaultFlag of 1 checks the box; any other value leaves it unchecked.
            view.getSetDefaultCb().setChecked(address.defaultFlag == 1);
            // gender 2 selects the male option
            view.getGenderGroup().check(2 == address.gender ? R.id.man_rb : R.id.women_rb);
        }
    }
}
