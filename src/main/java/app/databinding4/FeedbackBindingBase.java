/*
 * Declares the feedback screen binding: five view references fixed at construction, plus a
 * bindable FeedbackActivity that the subclass uses to route clicks. Subclasses implement
 * setActivity, which stores the activity and schedules a rebind, so view access and click wiring
 * both go through this type.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.life.user.FeedbackActivity;

public abstract class FeedbackBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView resultText;

  /**
   * Target for the submit button's clicks. It may be null, and then no click listener is
   * installed.
   */
  @Bindable
  public FeedbackActivity mActivity;

  public FeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commentLayout, Button submitButton, EditText contentEdit, TextView countText,
      TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.countText = countText;
    this.resultText = resultText;
  }

  public abstract void setActivity(@Nullable FeedbackActivity activity);
}
