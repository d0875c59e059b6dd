/*
 * Screen for adding or editing a receiving address, with AddressEditPresenter holding the chosen
 * city, district and address and doing the save and delete work. The intent's "type" extra picks
 * the mode: 2 loads the passed address for editing and offers delete, and 1 starts a blank add. A
 * district must be picked first, and only then can the detailed address be chosen in
 * SelectAddressActivity, whose result goes back to the presenter. When a save succeeds, the screen
 * returns RESULT_OK and closes.
 */
package com.hi.life.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.model.bean.Address;
import com.hi.life.user.presenter.AddressEditPresenter;
import com.hi.life.user.view.AddressEditView;

import app.util3.ToastUtil;

public class AddressEditActivity extends Activity<AddressEditPresenter> {

    /**
     * Mode read from the "type" extra; it is 0 when the extra is absent, which sets neither a
     * title nor the delete action.
     */
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
    }

    @Override
    public void initData() {
        super.initData();
        // The view's save callback ends the screen with RESULT_OK, so a caller that started it for
        // a result can tell that a save succeeded.
        AddressEditView view = new AddressEditView(context) {
            @Override
            public void onSaveSuccess() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
        // The presenter is created after the view so that it gets the callback above.
        presenter = new AddressEditPresenter(view);
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {//编辑地址
            setTitleText(R.string.edit_receive_address);
            setRightText(R.string.delete);
            //直接带过来
            Address address = getIntent().getParcelableExtra("object");
            // The address arrives whole as the Parcelable "object" extra, so nothing is fetched
            // before the form is filled.
            presenter.initEditInfo(address);
        } else if (type == 1) {//新增地址
            setTitleText(R.string.add_receive_address);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // The right text is set only in edit mode (type 2), so this delete is reachable only when
        // an existing address was passed in.
        presenter.deleteAddress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used to launch SelectAddressActivity below; any other result,
        // or a cancel, is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Address selectedAddress = data.getParcelableExtra("object");
            presenter.setSelectedAddressDetail(selectedAddress);
        }
    }

    @Override
    @OnClick({R.id.district_txt, R.id.detail_address_txt, R.id.save_btn})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.district_txt:
                presenter.showDistrictDialog();
                break;
            case R.id.detail_address_txt:
                // Both city and district are required because the extras below are built from
                // their names; if either is missing, a "please select region" toast is shown
                // instead.
                if (presenter.getCity() == null || presenter.getDistrict() == null) {
                    ToastUtil.showToast("请选择地区");
                    return;
                }
                // The "district" extra is the city name joined directly to the district name, so
                // city "A" and district "B" give "AB".
                startActivityForResult(
                        new Intent(context, SelectAddressActivity.class)
                                .putExtra("city", presenter.getCity().name)
                                .putExtra("district", presenter.getCity().name + presenter.getDistrict().name),
                        1
                );
                break;
            case R.id.save_btn:
                presenter.saveAddress();
                break;
        }
    }
}
