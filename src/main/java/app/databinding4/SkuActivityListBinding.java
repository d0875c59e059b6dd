/*
 * Declares the abstract binding for the item_sku_activity_list layout. It holds a type text, a
 * description text and the current SkuActivity, and leaves setSkuActivity to a subclass. The
 * inflate overloads inflate that layout and cast the library's binding for it to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;
import com.hi.life.model.bean.SkuActivity;

public abstract class SkuActivityListBinding extends ViewDataBinding {
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView descText;
    /**
     * Stays null until setSkuActivity runs.
     */
    public SkuActivity skuActivity;

    public SkuActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView typeText
        , TextView descText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
        this.descText = descText;
    }
    public abstract void setSkuActivity(@Nullable SkuActivity skuActivity);

    @NonNull
    public static SkuActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for callers that have none of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SkuActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SkuActivityListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sku_activity_list, root, attachToRoot, bindingComponent);
    }
}
