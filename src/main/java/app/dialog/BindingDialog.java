/*
 * Wraps a Dialog whose content is inflated from a layout and bound through a data binding the
 * subclass creates in createBinding. The constructor builds everything at once: it inflates the
 * layout, obtains the binding and sets the content. configureWindow then styles the window as a
 * bottom sheet that fills the width and cancels on an outside touch.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

public abstract class BindingDialog<B extends ViewDataBinding> {
     public Dialog dialog;
     public Context context;
     public B binding;

    public BindingDialog(Context context, int style, int layout){
        this.context=context;
        // createBinding and configureWindow are called from here, before a subclass constructor
        // body runs, so they must not rely on subclass fields.
        initDialog(context, style, layout);
    }


    public final void initDialog(Context context, int style, int layout) {
        dialog = new Dialog(context, style);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View view = inflater.inflate(layout, null);
        binding= createBinding(view);
        dialog.setContentView(view);
        configureWindow(dialog);

    }


    public B getBinding(){
        return  binding;
    }


    public void show() {
        if (dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
    }


    public void configureWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void dismiss() {
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public abstract B createBinding(View view);
}
