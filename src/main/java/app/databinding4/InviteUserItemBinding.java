/*
 * Binds one InvitedUser to a list row. setInvitedUser stores the user, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then fills the avatar, the creation time and a display name.
 * The name is the nickname when it is non-null; otherwise the pass raises a local bit 0x4 and
 * builds a masked form of the phone from its first three characters and the characters at indices
 * 7 to 10. Bits 0x4 and 0x8 live only in the local copy of the flags within one pass, while 0x1
 * and 0x2 live in the synchronized field shared with the setter and invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.hi.life.R;
import com.hi.life.model.bean.InvitedUser;

public class InviteUserItemBinding extends InviteUserListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout container;
    /**
     * Holds 0x1 after setInvitedUser and 0x2 after invalidateAll. The constructor's call to
     * invalidateAll replaces this initial all-bits value with 0x2.
     */
    public long dirtyFlags = -1;
    public InviteUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: the container at 0, the avatar at 1, the name at 2 and
        // the time at 3, matching the casts in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setInvitedUser(@Nullable InvitedUser invitedUser) {
        this.invitedUser = invitedUser;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable matches, so both routes mark the row dirty in the
        // same way.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Sets a variable by its binding id; any other id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setInvitedUser((com.hi.life.model.bean.InvitedUser) variable);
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
            // Bit 0x2 lies inside the 0x3 mask, so a full invalidation recomputes every value,
            // just as a new user does.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public InviteUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the field under the lock lets a setter that runs
            // during this pass schedule a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String invitedUserPhoto = null;
        boolean invitedUserNickNameNull = false;
        com.hi.life.model.bean.InvitedUser invitedUser = this.invitedUser;
        long invitedUserCrtTime = 0;
        java.lang.String invitedUserTelphone = null;
        java.lang.String valueOfInvitedUserPhoto = null;
        java.lang.String invitedUserTelphoneSubstring7Substring11 = null;
        java.lang.String invitedUserTelphoneSubstring0Substring3Substring11 = null;
        java.lang.String formatMillisInvitedUserCrtTimeYyyyMmDdHhMm = null;
        java.lang.String invitedUserNickName = null;
        java.lang.String invitedUserNickNameInvitedUserTelphoneSubstring7Substring11 = null;
        java.lang.String invitedUserTelphoneSubstring0Substring3Substring7Substring11 = null;

        // With a null user every read keeps its default: the photo becomes the text null, the
        // nickname check is false, and crtTime 0 is still formatted.
        if ((dirtyFlags & 0x3L) != 0) {



                if (invitedUser != null) {
                    // read invitedUser.photo
                    invitedUserPhoto = invitedUser.photo;
                    // read invitedUser.nickName
                    invitedUserNickName = invitedUser.nickName;
                    // read invitedUser.crtTime
                    invitedUserCrtTime = invitedUser.crtTime;
                }


                // read invitedUser.photo + ""
                valueOfInvitedUserPhoto = invitedUserPhoto + "";
                // read invitedUser.nickName != null
                invitedUserNickNameNull = (invitedUserNickName) != (null);
                // read DateUtils.formatMillis(invitedUser.crtTime, "yyyy-MM-dd HH:mm")
                formatMillisInvitedUserCrtTimeYyyyMmDdHhMm = DateUtils.formatMillis(invitedUserCrtTime, "yyyy-MM-dd HH:mm");
            // Chooses which name branch runs later. 0x8 records that a nickname is present and
            // needs no further work, while 0x4 requests the phone masking below. Both bits go into
            // the local copy only, so the shared field is untouched.
            if((dirtyFlags & 0x3L) != 0) {
                if(invitedUserNickNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Runs only when the nickname is null, so the phone is read and sliced only when it will
        // actually be shown.
        if ((dirtyFlags & 0x4L) != 0) {

                if (invitedUser != null) {
                    // read invitedUser.telphone
                    invitedUserTelphone = invitedUser.telphone;
                }


                // substring(7, 11) needs a phone of at least eleven characters. For the input
                // 01234567890 this block yields 012 and 7890, which are joined below as
                // 012****7890.
                if (invitedUserTelphone != null) {
                    // read invitedUser.telphone.substring(0, 3)
                    invitedUserTelphoneSubstring0Substring3Substring11 = invitedUserTelphone.substring(0, 3);
                    // read invitedUser.telphone.substring(7, 11)
                    invitedUserTelphoneSubstring7Substring11 = invitedUserTelphone.substring(7, 11);
                }


                // read invitedUser.telphone.substring(0, 3) + "****"
                invitedUserTelphoneSubstring0Substring3Substring7Substring11 = invitedUserTelphoneSubstring0Substring3Substring11 + "****";
                // read invitedUser.telphone.substring(0, 3) + "****" + invitedUser.telphone.substring(7, 11)
                invitedUserNickNameInvitedUserTelphoneSubstring7Substring11 = invitedUserTelphoneSubstring0Substring3Substring7Substring11 + invitedUserTelphoneSubstring7Substring11;
        }
        // Reuses invitedUserNickName as the final display text: either the nickname itself or the
        // masked phone built under bit 0x4.
        if ((dirtyFlags & 0x3L) != 0) {

                // read invitedUser.nickName != null ? invitedUser.nickName : invitedUser.telphone.substring(0, 3) + "****" + invitedUser.telphone.substring(7, 11)
                invitedUserNickName = ((invitedUserNickNameNull) ? (invitedUserNickName) : (invitedUserNickNameInvitedUserTelphoneSubstring7Substring11));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar passes the default_icon_1 drawable together with the photo string and is
            // reloaded on every 0x3 pass.
            ImageLoader.loadImage(this.avatarView, valueOfInvitedUserPhoto, 0, true, ViewDataBinding.getDrawableFromResource(this.avatarView, R.drawable.default_icon_1));
            // formatMillis receives the pattern yyyy-MM-dd HH:mm, so the time shows the date,
            // hours and minutes without seconds.
            TextViewBindingAdapter.setText(this.timeText, formatMillisInvitedUserCrtTimeYyyyMmDdHhMm);
            TextViewBindingAdapter.setText(this.nameText, invitedUserNickName);
        }
    }
}
