/*
 * Base address form view that exposes the form's inputs to a presenter as trimmed strings and
 * numeric codes, shows a submitting toast when a request starts, and on a save or delete result
 * calls onSaveSuccess, which each concrete subclass supplies. The widget fields are filled by the
 * separate binding class and nulled again on unbind, so the getters need that binding in place.
 */
package com.hi.life.user.view;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.PageData;

import app.util2.ToastUtils;
import app.util3.ToastUtil;

public abstract class AddressEditView extends ViewImpl {
    @BindView(R.id.detail_address_txt)
    public TextView detail_address_txt;
    @BindView(R.id.name_edt)
    public EditText name_edt;
    @BindView(R.id.district_txt)
    public TextView district_txt;
    @BindView(R.id.gender_rg)
    public RadioGroup gender_rg;
    @BindView(R.id.set_default_cb)
    public CheckBox set_default_cb;
    @BindView(R.id.house_number_edt)
    public EditText house_number_edt;
    @BindView(R.id.save_btn)
    public Button save_btn;
    @BindView(R.id.tel_edt)
    public EditText tel_edt;
    @BindView(R.id.label_rg)
    public RadioGroup labelRg;
    @BindView(R.id.home_rb)
    public RadioButton home_rb;
    @BindView(R.id.company_rb)
    public RadioButton company_rb;
    @BindView(R.id.school_rb)
    public RadioButton school_rb;

    public AddressEditView(Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
    }

    public EditText getTelEdt() {
        return tel_edt;
    }

    /**
     * Maps the checked label button to its Chinese label text; with no button checked, or any
     * other id, it returns null, so callers must allow a missing label.
     */
    public String getLabelType() {
        switch (labelRg.getCheckedRadioButtonId()) {
            case R.id.company_rb:
                return "公司";
            case R.id.home_rb:
                return "家";
            case R.id.school_rb:
                return "学校";
            default:
                return null;
        }
    }

    /**
     * The name and phone getters return trimmed text, so input made only of spaces comes back as
     * an empty string.
     */
    public String getName() {
        return name_edt.getText().toString().trim();
    }

    public String getTel() {
        return tel_edt.getText().toString().trim();
    }

    /**
     * Shows the same submitting toast for every request code, without calling the base onStart.
     */
    @Override
    public void onStart(int requestCode) {
        ToastUtils.showToast(getContext(), R.string.submit_loading);
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        // Request 108 is the save-address result and 110 the delete result; any other request code
        // falls through with only the base handling.
        switch (requestCode) {
            // address saved
            case 108: {
                ToastUtil.showToast("保存地址成功");
                onSaveSuccess();
                break;
            }
            // address deleted: the screen closes the same way, so the list reloads
            case 110:
                onSaveSuccess();
                break;
        }
    }

    /**
     * Returns 1 when the default box is ticked and 0 otherwise, a numeric flag rather than a
     * boolean.
     */
    public int isSetDefault() {
        return set_default_cb.isChecked() ? 1 : 0;
    }

    /**
     * Called after request 108 or 110 succeeds; the subclass decides what follows a successful
     * save or delete.
     */
    public abstract void onSaveSuccess();

    public TextView getDetailAddressView() {
        return detail_address_txt;
    }

    public String getDetailAddressText() {
        return detail_address_txt.getText().toString().trim();
    }

    public String getDistrictText() {
        return district_txt.getText().toString().trim();
    }

    public TextView getDistrictView() {
        return district_txt;
    }

    /**
     * Encodes the gender choice as 2 for the man button, 1 for the woman button and 0 when neither
     * is checked; those two buttons are matched by id only and are not bound as fields.
     */
    public int getGenderType() {
        switch (gender_rg.getCheckedRadioButtonId()) {
            case R.id.man_rb: {
                return 2;
            }
            case R.id.women_rb: {
                return 1;
            }
            default:
                return 0;
        }
    }

    public RadioGroup getGenderGroup() {
        return gender_rg;
    }

    public String getHouseNumber() {
        return house_number_edt.getText().toString().trim();
    }

    public EditText getHouseNumberEdt() {
        return house_number_edt;
    }

    public EditText getNameEdt() {
        return name_edt;
    }

    public CheckBox getSetDefaultCb() {
        return set_default_cb;
    }
}
