package app.region.dialog;

import android.app.Dialog;
import android.content.Context;

import com.hi.life.App;
import com.hi.life.model.bean.District;

import java.util.List;

/**
 * Holds the region tree and the current choice at each level. The provinces are the tree the
 * application loaded from its area data at start-up.
 */
public class RegionDialogBase extends Dialog {

    public List<District> provinces;
    public List<District> cities;
    public List<District> districts;
    public District selectedProvince;
    public District selectedCity;
    public District selectedDistrict;

    public RegionDialogBase(Context context, int themeResId) {
        super(context, themeResId);
        // This is the same list object the application holds, so a change made here affects every
        // dialog.
        provinces = App.getInstance().districts;
    }
}
