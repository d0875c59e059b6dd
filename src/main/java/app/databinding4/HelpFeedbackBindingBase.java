/*
 * Declares the help-and-feedback screen binding: a branch text view and a submit layout fixed at
 * construction, plus a bindable HelpFeedbackActivity. Subclasses implement setActivity, which
 * stores the activity and schedules a rebind.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.life.user.HelpFeedbackActivity;

public abstract class HelpFeedbackBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView branchText;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Receives the submit layout's clicks. When it is null, no listener is set.
   */
  @Bindable
  public HelpFeedbackActivity mActivity;

  public HelpFeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView branchText, LinearLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchText = branchText;
    this.submitLayout = submitLayout;
  }

  public abstract void setActivity(@Nullable HelpFeedbackActivity activity);
}
