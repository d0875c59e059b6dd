/*
 * Binds one Ad to a row. setAd stores the ad, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings later writes the ad's image and name into the icon and title views inherited
 * from MainMenuSubBinding. The dirtyFlags field is shared between the setter and the rebind pass,
 * so every access to it is synchronized on this. The constructor maps three views, clears their
 * tags and calls invalidateAll, so the first pass runs even before setAd is called.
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

import com.hi.life.R;
import com.hi.life.model.bean.Ad;

public class AdItemBinding extends MainMenuSubBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    /**
     * Bit 0x1 marks a new ad and bit 0x2 a full invalidation. The constructor's call to
     * invalidateAll replaces this initial all-bits value with 0x2.
     */
    public long dirtyFlags = -1;
    public AdItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the tagged views under root; the constructor
        // below reads it at indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setAd(@Nullable Ad ad) {
        this.ad = ad;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The views are not touched here; the 0x1 bit set above tells the next executeBindings
        // pass that the ad changed.
        super.requestRebind();
    }
    /**
     * Sets a variable by its binding id; any other id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setAd((com.hi.life.model.bean.Ad) variable);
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
            // This is an assignment, not an OR, because 0x2 lies inside the 0x3 mask that
            // executeBindings checks, so it already forces every view to refresh.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag removes the layout marker that mapBindings used to find this view.
        this.iconView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setAd that arrives during this pass
            // sets the bit again and triggers another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.hi.life.model.bean.Ad ad = this.ad;
        java.lang.String valueOfAdAdImg = null;
        java.lang.String adAdName = null;
        java.lang.String adAdImg = null;

        // Both bits share one mask because there is only one variable: either a new ad or
        // invalidateAll recomputes everything. With a null ad, adAdName stays null and adAdImg +
        // "" becomes the text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ad != null) {
                    // read ad.adName
                    adAdName = ad.adName;
                    // read ad.adImg
                    adAdImg = ad.adImg;
                }


                // read ad.adImg + ""
                valueOfAdAdImg = adAdImg + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every 0x3 pass, so a rebound row reloads its icon even when the image string
            // has not changed.
            ImageLoader.loadImage(this.iconView, valueOfAdAdImg, 0, true, ViewDataBinding.getDrawableFromResource(this.iconView, R.drawable.spawn_default_img));
            TextViewBindingAdapter.setText(this.titleText, adAdName);
        }
    }
}
