/*
 * Base for dialogs that set a content layout and react through overridable hooks. setContentLayout
 * drives a fixed order: it sets the content, calls onInitViews to find views, and calls
 * setupListeners to size the window and relay show and dismiss events to onShown and onDismissed.
 * onLayoutReady comes last, so subclasses can count on views being found before the later steps.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogController implements View.OnClickListener {

    public Dialog dialog;
    public Context context;

    public DialogController(Context context, int style){
        this.context=context;
        dialog = new Dialog(context, style);
    }

    /**
     * Must be called before show, since the hooks and the window sizing run only from here.
     */
    public void setContentLayout(int layoutResID) {
        dialog.setContentView(layoutResID);
        onInitViews();
        setupListeners();
        onLayoutReady();

    }

    public Dialog getDialog() {
        return dialog;
    }

    public Window getWindow(){
        if (dialog!=null){
            return dialog.getWindow();
        }
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public void onInitViews() {
    }

    public void onLayoutReady() {

    }

    public void setupListeners() {
        Window window = getWindow();
        // Width fills the screen while height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissed();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                onShown();
            }
        });
    }

    public void onShown() {

    }

    public void onDismissed() {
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
}
