/*
 * Declares the binding for one reward list row: title, icon, price and description views, plus a
 * bindable Sku supplied through setSku. The static inflate methods inflate item_invite_reward_list
 * through data binding and return the typed binding object, so callers get the views and the Sku
 * slot together. The three-argument form passes the default binding component to the four-argument
 * one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;
import com.hi.life.model.bean.Sku;

public abstract class InviteRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descText;

  /**
   * The row's data item. Subclasses decide how its fields reach the four views.
   */
  @Bindable
  public Sku mSku;

  public InviteRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView priceText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.descText = descText;
  }

  public abstract void setSku(@Nullable Sku sku);

  @NonNull
  public static InviteRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the row layout with the given component. The root may be null, and attachToRoot
    // decides whether the row is added to it.
    return ViewDataBinding.<InviteRewardItemBinding>inflateInternal(inflater, R.layout.item_invite_reward_list, root, attachToRoot, component);
  }
}
