/*
 * Binds one Sku to a grid cell. setSku stores it, sets dirty bit 0x1 and schedules a rebind, and
 * executeBindings loads the image and writes a formatted price and the product name. The
 * dirtyFlags field is shared by the setter, invalidateAll and the rebind pass, and is touched only
 * under the instance lock. The constructor maps four views, clears their tags and calls
 * invalidateAll, so the first pass runs even without a sku.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util2.ImageLoader;

import com.hi.life.model.bean.Sku;

public class SkuGridItemBinding extends SkuGridBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    /**
     * 0x1 marks a new sku and 0x2 marks invalidateAll; the constructor's call leaves 0x2.
     */
    public long dirtyFlags = -1;
    public SkuGridItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the container at 0, the image at 1, the name at 2 and the price at 3,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setSku(@Nullable Sku sku) {
        this.sku = sku;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Sets a variable by its binding id; any other id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setSku((com.hi.life.model.bean.Sku) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sits inside the 0x3 mask, so this refreshes the whole cell.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public SkuGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a concurrent setSku set the bit again for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.hi.life.model.bean.Sku sku = this.sku;
        double skuSkuPrice = 0;
        java.lang.String skuSkuImg = null;
        java.lang.String stringValueOfSkuSkuImg = null;
        java.lang.String formatSkuSkuPriceObject = null;
        java.lang.String skuSkuName = null;

        // String.format places a fixed prefix character before the price rounded to two decimals,
        // so 12.5 becomes the prefix followed by 12.50. It uses the default locale, so the decimal
        // separator follows that locale. With a null sku the price shows as 0.00 and the name
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sku != null) {
                    // read sku.skuImg
                    skuSkuImg = sku.skuImg;
                    // read sku.skuPrice
                    skuSkuPrice = sku.skuPrice;
                    // read sku.skuName
                    skuSkuName = sku.skuName;
                }


                // read sku.skuImg + ""
                stringValueOfSkuSkuImg = skuSkuImg + "";
                // read String.format("\uffe5%.2f", sku.skuPrice)
                formatSkuSkuPriceObject = String.format("\uffe5%.2f", skuSkuPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reloads on every 0x3 pass, even when the image string has not changed.
            ImageLoader.loadImage(this.imageView, stringValueOfSkuSkuImg, 0, false, null);
            TextViewBindingAdapter.setText(this.priceText, formatSkuSkuPriceObject);
            TextViewBindingAdapter.setText(this.nameText, skuSkuName);
        }
    }
}
