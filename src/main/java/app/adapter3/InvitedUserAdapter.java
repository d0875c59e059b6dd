/*
 * Lists invited users through data binding: the adapter inflates the generated row binding for
 * each row and then hands the InvitedUser to it, leaving the layout's expressions to fill the
 * views.
 */
package app.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hi.life.model.bean.InvitedUser;

import app.adapter.BaseDataBindingAdapter;
import app.adapter.DataBindingViewHolder;
import app.databinding4.InviteUserListBinding;

import java.util.List;

public class InvitedUserAdapter extends BaseDataBindingAdapter<InvitedUser, InviteUserListBinding> {

    public InvitedUserAdapter(Context context, List<InvitedUser> dataList) {
        super(context, dataList);
    }

    @Override
    public InviteUserListBinding onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false because the recycler view adds the row view itself.
        return InviteUserListBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder<InviteUserListBinding> holder, InvitedUser item, int position) {
        holder.getBinding().setInvitedUser(item);
    }
}
