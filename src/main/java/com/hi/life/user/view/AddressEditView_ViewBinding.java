/*
 * ButterKnife binding for AddressEditView: the constructor finds each widget by id in the inflated
 * source view and stores it in the target's public fields, and unbind later clears every one of
 * them. The base binding runs first on bind and last on unbind.
 */
package com.hi.life.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.Utils;

public class AddressEditView_ViewBinding extends ViewImpl_ViewBinding {
    /**
     * Holds the bound view until unbind; a null value marks the bindings as already cleared.
     */
    public AddressEditView target;

    public AddressEditView_ViewBinding(AddressEditView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup must find a view of the stated type or the ButterKnife helper throws, naming
        // the field in its message; no click listeners are attached here.
        target.name_edt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'name_edt'", EditText.class);
        target.tel_edt = Utils.findRequiredViewAsType(source, R.id.tel_edt, "field 'tel_edt'", EditText.class);
        target.district_txt = Utils.findRequiredViewAsType(source, R.id.district_txt, "field 'district_txt'", TextView.class);
        target.detail_address_txt = Utils.findRequiredViewAsType(source, R.id.detail_address_txt, "field 'detail_address_txt'", TextView.class);
        target.house_number_edt = Utils.findRequiredViewAsType(source, R.id.house_number_edt, "field 'house_number_edt'", EditText.class);
        target.set_default_cb = Utils.findRequiredViewAsType(source, R.id.set_default_cb, "field 'set_default_cb'", CheckBox.class);
        target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
        target.gender_rg = Utils.findRequiredViewAsType(source, R.id.gender_rg, "field 'gender_rg'", RadioGroup.class);
        target.labelRg = Utils.findRequiredViewAsType(source, R.id.label_rg,"field 'labelRg'", RadioGroup.class);
        target.home_rb = Utils.findRequiredViewAsType(source, R.id.home_rb,"field 'home_rb'", RadioButton.class);
        target.company_rb = Utils.findRequiredViewAsType(source, R.id.company_rb,"field 'company_rb'", RadioButton.class);
        target.school_rb = Utils.findRequiredViewAsType(source, R.id.school_rb,"field 'school_rb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        AddressEditView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a second unbind hit the check above and
        // throw instead of running twice.
        this.target = null;

        // Nulling the fields stops the view object from keeping the widget hierarchy reachable
        // after unbind.
        target.name_edt = null;
        target.tel_edt = null;
        target.district_txt = null;
        target.detail_address_txt = null;
        target.house_number_edt = null;
        target.set_default_cb = null;
        target.save_btn = null;
        target.gender_rg = null;
        target.labelRg = null;
        target.home_rb = null;
        target.company_rb = null;
        target.school_rb = null;

        super.unbind();
    }
}
