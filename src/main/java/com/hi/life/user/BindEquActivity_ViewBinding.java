/*
 * Binds the number field, the check-result text and the confirm button of BindEquActivity, and
 * sends confirm clicks to onViewClicked together with the clicked view. unbind clears the fields
 * and the listener, and throws if it is called a second time. The one-argument constructor needs
 * the activity's content view to be set already.
 */
package com.hi.life.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;

public class BindEquActivity_ViewBinding implements Unbinder {
    public BindEquActivity target;

    public View confirmView;

    public BindEquActivity_ViewBinding(BindEquActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindEquActivity_ViewBinding(final BindEquActivity target, View source) {
        this.target = target;

        target.equNumberEdt = Utils.findRequiredViewAsType(source, R.id.equ_number_edt, "field 'equNumberEdt'", EditText.class);
        target.checkResultTxt = Utils.findRequiredViewAsType(source, R.id.check_result_txt, "field 'checkResultTxt'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        confirmView = view;
        // The clicked view is passed on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindEquActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from keeping its views after unbind.
        target.equNumberEdt = null;
        target.checkResultTxt = null;
        target.confirmBtn = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
