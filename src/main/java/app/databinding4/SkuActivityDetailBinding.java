/*
 * Declares the abstract binding for the layout_sku_activity_detail view. It exposes a header
 * image, a RecyclerView and a title, plus two variables: a SkuActivityDialog section model and a
 * SkuActivityAdapter activity model. Unlike the list bindings, it attaches to a view that is
 * already inflated through bind, and the subclass implements both setters.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sku.adapter.SkuActivityAdapter;
import app.sku.dialog.SkuActivityDialog;

import com.hi.life.R;

public abstract class SkuActivityDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    public SkuActivityDialog sectionModel;
    public SkuActivityAdapter activityModel;

    public SkuActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerImage
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    public abstract void setSectionModel(@Nullable SkuActivityDialog sectionModel);
    public abstract void setActivityModel(@Nullable SkuActivityAdapter activityModel);

    /**
     * Only activityModel has a getter here; sectionModel is reached through its public field.
     */
    public SkuActivityAdapter getActivityModel() {
        return activityModel;
    }

    public static SkuActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SkuActivityDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for that layout on the given view and casts it, so the view must
        // come from layout_sku_activity_detail.
        return (SkuActivityDetailBinding)bind(bindingComponent, view, R.layout.layout_sku_activity_detail);
    }
}
