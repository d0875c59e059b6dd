/*
 * Declares the abstract binding for the item_sku_grid layout. It holds an image, a price text, a
 * name text and the current Sku, and leaves setSku to a subclass such as SkuGridItemBinding. The
 * inflate overloads inflate that layout and cast the binding the library creates for it to this
 * type.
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
import com.hi.life.model.bean.Sku;

public abstract class SkuGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    /**
     * Stays null until setSku runs; subclasses read it while binding.
     */
    public Sku sku;

    public SkuGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView priceText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.priceText = priceText;
        this.nameText = nameText;
    }
    public abstract void setSku(@Nullable Sku sku);

    @NonNull
    public static SkuGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SkuGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SkuGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sku_grid, root, attachToRoot, bindingComponent);
    }
}
