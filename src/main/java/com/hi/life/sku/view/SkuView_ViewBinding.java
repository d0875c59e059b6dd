/*
 * Binds SkuView's four views from source. back_img and search_txt get debounced click listeners
 * that call target.onViewClicked, while the list and the grid are only looked up. unbind clears
 * the four fields, detaches both listeners, then releases the base bindings, and it throws if
 * called a second time.
 */
package com.hi.life.sku.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SkuView_ViewBinding extends ViewImpl_ViewBinding {
    /**
     * Non-null from construction until unbind, and the null check in unbind relies on that.
     */
    public SkuView target;

    public View backImgView;

    public View searchTxtView;

    public SkuView_ViewBinding(final SkuView target, View source) {
        // Base bindings come first here and are released last in unbind.
        super(target, source);

        this.target = target;

        // Kept as a plain View, so unbind can still detach the listener after the typed field is
        // nulled.
        View view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_txt, "field 'search_txt' and method 'onViewClicked'");
        target.search_txt = Utils.castView(view, R.id.search_txt, "field 'search_txt'", TextView.class);
        searchTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No click listener here; SkuView sets item listeners on these in initData.
        target.classify_listview = Utils.findRequiredViewAsType(source, R.id.classify_listview, "field 'classify_listview'", ListView.class);
        target.brand_gridview = Utils.findRequiredViewAsType(source, R.id.brand_gridview, "field 'brand_gridview'", GridView.class);
    }

    @Override
    public void unbind() {
        SkuView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so any later unbind call hits the guard.
        this.target = null;

        target.back_img = null;
        target.search_txt = null;
        target.classify_listview = null;
        target.brand_gridview = null;

        // Without these calls the two views would keep listeners that refer to target.
        backImgView.setOnClickListener(null);
        backImgView = null;
        searchTxtView.setOnClickListener(null);
        searchTxtView = null;

        super.unbind();
    }
}
