/*
 * Declares the abstract row binding for the item_invite_user_list layout. It holds the avatar,
 * time and name views plus the current InvitedUser, and leaves setInvitedUser to a subclass. The
 * inflate overloads inflate that layout and cast the binding the data binding library creates for
 * it to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hi.life.R;
import com.hi.life.model.bean.InvitedUser;

public abstract class InviteUserListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    /**
     * Stays null until the subclass setter writes it; the rebind pass reads it from here.
     */
    public InvitedUser invitedUser;

    public InviteUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , TextView timeText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.timeText = timeText;
        this.nameText = nameText;
    }
    public abstract void setInvitedUser(@Nullable InvitedUser invitedUser);

    @NonNull
    public static InviteUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InviteUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (InviteUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_user_list, root, attachToRoot, bindingComponent);
    }
}
