/*
 * Declares the abstract binding for the item_main_menu_sub layout, with an icon, a title and the
 * bound Ad, and leaves setAd to a subclass such as AdItemBinding. Callers get an instance through
 * inflate, which inflates that layout and casts the library's binding to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;
import com.hi.life.model.bean.Ad;

public abstract class MainMenuSubBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    /**
     * Stays null until setAd runs; the subclass reads it in executeBindings.
     */
    public Ad ad;

    public MainMenuSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }
    public abstract void setAd(@Nullable Ad ad);

    @NonNull
    public static MainMenuSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so callers without a custom component can use this
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainMenuSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainMenuSubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_main_menu_sub, root, attachToRoot, bindingComponent);
    }
}
