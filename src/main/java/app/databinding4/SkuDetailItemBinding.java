/*
 * Binds one Sku to a row built on InviteRewardItemBinding's views. setSku stores it in mSku, sets
 * dirty bit 0x1 and schedules a rebind, and executeBindings writes four values. The title gets the
 * whole-number quantity followed by the unit name, priceText gets the creation time, descText gets
 * the product name and the icon loads the image string. The dirtyFlags field is read and written
 * only under the instance lock, which the setter, invalidateAll and the rebind pass all share.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.hi.life.model.bean.Sku;

public class SkuDetailItemBinding extends InviteRewardItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout container;
    /**
     * 0x1 marks a new sku and 0x2 a full invalidation; the constructor's call to invalidateAll
     * leaves 0x2.
     */
    public long dirtyFlags = -1;
    public SkuDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the container at index 0 and four views passed on to the superclass
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setSku(Sku sku) {
        this.mSku = sku;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 6 is also the id that setVariable matches, so both routes mark the row dirty.
        notifyPropertyChanged(6);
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
            // Falls within the 0x3 mask, so all four views refresh just as they do for a new sku.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public SkuDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setSku during this pass
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Sku sku = this.mSku;
        float skuNum = 0f;
        String skuSkuImg = null;
        long skuCrtTime = 0;
        java.lang.String stringValueOfSkuSkuImg = null;
        java.lang.String skuUnitName = null;
        java.lang.String formatMillisCrtTimeYyyyMmDdHhMm = null;
        int castSkuNum = 0;
        java.lang.String skuUnitNameStringValueOfCastSkuNum = null;
        java.lang.String skuSkuName = null;

        // Both bits share one mask, so either a new sku or invalidateAll recomputes all four
        // values. The quantity cast truncates toward zero and concatenation appends the unit, so
        // skuNum 2.7 with unitName box gives 2box. formatMillis renders crtTime with the
        // yyyy-MM-dd HH:mm pattern.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null sku the defaults stay: quantity 0, time 0, and null for the name,
                // unit and image strings.
                if (sku != null) {
                    // read sku.skuImg
                    skuSkuImg = sku.skuImg;
                    // read sku.crtTime
                    skuCrtTime = sku.crtTime;
                    // read sku.skuNum
                    skuNum = sku.skuNum;
                    // read sku.unitName
                    skuUnitName = sku.unitName;
                    // read sku.skuName
                    skuSkuName = sku.skuName;
                }


                // read sku.skuImg + ""
                stringValueOfSkuSkuImg = skuSkuImg + "";
                // read DateUtils.formatMillis(sku.crtTime, "yyyy-MM-dd HH:mm")
                formatMillisCrtTimeYyyyMmDdHhMm = DateUtils.formatMillis(skuCrtTime, "yyyy-MM-dd HH:mm");
                // read (int)sku.skuNum
                castSkuNum = (int)skuNum;
                // read (int)sku.skuNum + sku.unitName
                skuUnitNameStringValueOfCastSkuNum = castSkuNum + skuUnitName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, skuUnitNameStringValueOfCastSkuNum);
            // No placeholder drawable is passed here, unlike in the invite and ad rows.
            ImageLoader.loadImage(this.iconImage, stringValueOfSkuSkuImg, 0, false, null);
            // priceText receives the formatted creation time string.
            TextViewBindingAdapter.setText(this.priceText, formatMillisCrtTimeYyyyMmDdHhMm);
            TextViewBindingAdapter.setText(this.descText, skuSkuName);
        }
    }
}
