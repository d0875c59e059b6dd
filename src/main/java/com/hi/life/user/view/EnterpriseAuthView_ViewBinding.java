/*
 * ButterKnife binding for EnterpriseAuthView: it fills the target's widget fields from the
 * inflated source view and routes clicks on the licence image, the delete icon and the submit
 * button to the target's single onClicked method, which tells them apart by id. The clickable
 * views are also kept in this object so unbind can remove their listeners.
 */
package com.hi.life.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnterpriseAuthView_ViewBinding extends ViewImpl_ViewBinding {
    public EnterpriseAuthView target;

    /**
     * Kept only so unbind can detach the click listeners after the target's fields are nulled.
     */
    public View licenseImgView;
    public View delImgView;
    public View submitBtnView;

    public EnterpriseAuthView_ViewBinding(final EnterpriseAuthView target, View source) {
        super(target, source);

        this.target = target;

        // The state text and the four input fields need no listener, so each is found and cast in
        // one step.
        target.check_state_txt = Utils.findRequiredViewAsType(source, R.id.check_state_txt, "field 'check_state_txt'", TextView.class);
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
        target.creditCodeEdt = Utils.findRequiredViewAsType(source, R.id.credit_code_edt, "field 'creditCodeEdt'", EditText.class);
        target.contactPersonEdt = Utils.findRequiredViewAsType(source, R.id.contact_person_edt, "field 'contactPersonEdt'", EditText.class);
        target.tel_edt = Utils.findRequiredViewAsType(source, R.id.tel_edt, "field 'tel_edt'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.license_img, "field 'licenseImg' and method 'onClicked'");
        target.licenseImg = Utils.castView(view, R.id.license_img, "field 'licenseImg'", ImageView.class);
        licenseImgView = view;
        // The debouncing listener drops further clicks, on any debounced view, until a re-enable
        // posted to the main thread has run, so a rapid double tap calls onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_img, "field 'delImg' and method 'onClicked'");
        target.delImg = Utils.castView(view, R.id.del_img, "field 'delImg'", ImageView.class);
        delImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseAuthView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw rather than run twice.
        this.target = null;

        target.check_state_txt = null;
        target.nameEdt = null;
        target.creditCodeEdt = null;
        target.contactPersonEdt = null;
        target.tel_edt = null;
        target.licenseImg = null;
        target.delImg = null;
        target.submitBtn = null;

        // Removing the listeners breaks the link from the views back to the target through the
        // anonymous click handlers.
        licenseImgView.setOnClickListener(null);
        licenseImgView = null;
        delImgView.setOnClickListener(null);
        delImgView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

        super.unbind();
    }
}
