/*
 * Shows a dialog anchored at the bottom with up to two menu entries and a cancel entry. The
 * constructor builds the dialog from a fixed layout sized to the display width. It then finds the
 * three text views, routes their clicks to this object and sets the entry texts. onClick calls the
 * matching BottomMenuListener method and then closes the dialog, while cancel only closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorsania.spawn.R;

import app.util2.StringUtils;

public class BottomMenuDialog implements View.OnClickListener {

    public TextView menu1Text;
    public TextView menu2Text;
    public TextView cancelText;

    public Dialog dialog;
    public BottomMenuListener listener;


    public Context context;
    public String  text1;
    public String  text2;

    public BottomMenuDialog(Context context, String text1, String text2,
                                  BottomMenuListener listener) {
        this.context=context;
        this.listener = listener;
        this.text1 = text1;
        this.text2 = text2;
        createDialog();
        bindViews();
    }

    public final void createDialog() {
        // The null guard keeps a second call from replacing the dialog already built.
        if (dialog==null){
            dialog = new Dialog(context, R.style.spawn_dialog_style);
            // The title feature must be requested before setContentView, and Android throws if it
            // comes after.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.spawn_bottom_menu_dialog_layout);

            final Window	window	= dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams	params = window.getAttributes();
            // Width is set in pixels to the full display width, while height stays as the window
            // attributes already had it.
            params.width	= metrics.widthPixels;
            window.setAttributes(params);
        }

    }

    /**
     * Needs the dialog from createDialog, since the views are looked up in its content.
     */
    public final void bindViews() {

        menu1Text = dialog.findViewById(R.id.menu_1_txt);
        menu2Text = dialog.findViewById(R.id.menu_2_txt);
        cancelText = dialog.findViewById(R.id.cancel_txt);

        menu1Text.setOnClickListener(this);
        menu2Text.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // A text that StringUtils.isEmpty reports as empty hides its entry with GONE, so the entry
        // takes no space in the menu.
        if (!StringUtils.isEmpty(text1))menu1Text.setText(text1);
        else menu1Text.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(text2))menu2Text.setText(text2);
        else menu2Text.setVisibility(View.GONE);
    }

    public void show() {
        if (dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_1_txt) {
            // The listener runs before dismiss, while the dialog is still showing.
            if (listener!=null) listener.onMenu1Click();
            dismiss();
        } else if (id == R.id.menu_2_txt) {
            if (listener!=null) listener.onMenu2Click();
            dismiss();
        } else if (id == R.id.cancel_txt) {
            dismiss();
        }

    }
    public interface BottomMenuListener{
        public void onMenu1Click();
        public void onMenu2Click();
    }
}
