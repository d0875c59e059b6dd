/*
 * Declares the payment-result screen binding: the pay button plus money, pay-way and result texts
 * fixed at construction, and a bindable PayResultActivity. Subclasses implement setActivity, which
 * stores the activity and schedules a rebind that routes the button's clicks to it.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.life.user.PayResultActivity;

public abstract class PayResultBindingBase extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView payMoneyText;

  @NonNull
  public final TextView payWayText;

  @NonNull
  public final TextView resultText;

  /**
   * Target for the pay button's clicks. When it is null, the button gets no listener.
   */
  @Bindable
  public PayResultActivity mActivity;

  public PayResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, TextView payMoneyText, TextView payWayText, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.payMoneyText = payMoneyText;
    this.payWayText = payWayText;
    this.resultText = resultText;
  }

  public abstract void setActivity(@Nullable PayResultActivity activity);
}
