/*
 * Bottom dialog showing a fixed service guarantee layout; the layout is set in the constructor and
 * the window is pinned to the bottom of the screen during listener setup, after the base setup
 * runs.
 */
package app.sku.dialog;

import android.content.Context;
import android.view.Gravity;

import com.hi.life.R;

import app.dialog.DialogController;

public class ServiceGuaranteeDialog extends DialogController {

    public ServiceGuaranteeDialog(Context context) {
        super(context, R.style.bottom_dialog_style);
        initialize();
    }

    private void initialize() {
        // 设置layout
        setContentLayout(R.layout.dialog_service_guarantee_layout);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
