/*
 * Declares the invite-code screen binding: five view references plus two bindable variables, an
 * InvitedUserAdapter stored as inviteCode and an InviteCodePresenter. Subclasses implement both
 * setters, which store the value and schedule a rebind. getInviteCode returns whatever adapter is
 * stored, which may be null.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.InvitedUserAdapter;

import com.hi.life.user.presenter.InviteCodePresenter;

public abstract class InviteCodeBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recordsList;

  /**
   * Holds an InvitedUserAdapter, which the subclass hands to recordsList.
   */
  @Bindable
  public InvitedUserAdapter mInviteCode;

  /**
   * Receives clicks from the copy and share texts.
   */
  @Bindable
  public InviteCodePresenter mPresenter;

  public InviteCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyText, TextView inviteCodeText, TextView shareText, TextView noDataText,
      RecyclerView recordsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyText = copyText;
    this.inviteCodeText = inviteCodeText;
    this.shareText = shareText;
    this.noDataText = noDataText;
    this.recordsList = recordsList;
  }

  public abstract void setInviteCode(@Nullable InvitedUserAdapter inviteCode);

  @Nullable
  public InvitedUserAdapter getInviteCode() {
    return mInviteCode;
  }

  public abstract void setPresenter(@Nullable InviteCodePresenter presenter);
}
