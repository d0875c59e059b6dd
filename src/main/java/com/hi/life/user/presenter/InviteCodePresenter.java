/*
 * Drives the invite-code screen by loading the signed-in user's referral code and the list of
 * users invited in the current branch, and by handling taps on the copy and invite controls. Both
 * loads go through one UserApi and write their results straight into the activity's binding from
 * their callbacks. The copy control is made visible only once the code has arrived, so copying
 * reads text that the user request has filled in. The invite tap builds a WeChat share that uses
 * the launcher icon and shows it.
 */
package com.hi.life.user.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

import com.hi.life.R;
import com.hi.life.model.bean.InvitedUser;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.user.InviteCodeActivity;

import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.net.DefaultDataCallback;
import app.util2.ToastUtils;
import app.util3.ShareHelper;
import app.util3.ToastUtil;
import app.util3.UserSession;

import java.util.List;

public class InviteCodePresenter extends BasePresenter<InviteCodeActivity> {

    /**
     * Created once in the constructor from the view's context and used for both requests.
     */
    public UserApi userRequest;

    public InviteCodePresenter(InviteCodeActivity view) {
        super(view);
        userRequest = new UserApi(view.getContext());
    }

    public void invitedUserList(){
        // Lists users for the branch held in UserSession; the result sets both the list content
        // and which of the two views is shown.
        userRequest.getInvitedUsers(UserSession.getBranchId(), new DefaultDataCallback<InvitedUser>() {
            @Override
            public void onList(int requestId, List<InvitedUser> data, PageData pageData) {
                super.onList(requestId, data, pageData);
                getView().getBinding().getInviteCode().setItems(data);
                // Exactly one of the placeholder text and the list is visible: a non-empty list
                // hides the text, and a list of size 0 shows the text and hides the list.
                if(data.size() >0 ){
                    getView().getBinding().noDataText.setVisibility(View.GONE);
                    getView().getBinding().recordsList.setVisibility(View.VISIBLE);
                }else{
                    getView().getBinding().noDataText.setVisibility(View.VISIBLE);
                    getView().getBinding().recordsList.setVisibility(View.GONE);
                }
            }
        });
    }

    public void userInfo(){
        ToastUtils.showLoading(getView().getContext(), R.string.loading);
        userRequest.getCurrentUser(new DefaultDataCallback<User>(){
            @Override
            public void onData(int requestId, User data, PageData pageData) {
                super.onData(requestId, data, pageData);
                // copyText becomes visible only here, so the copy action is reachable only after a
                // referral code has been placed in the text view.
                getView().getBinding().inviteCodeText.setText(data.referralCode);
                getView().getBinding().copyText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Dispatches on the tapped view's id; any other id matches no case and does nothing.
     */
    public void onClick(View view){
        int viewId = view.getId();
        switch (viewId){
            case R.id.copy_txt:
                // Copies whatever the code text view currently shows, under a fixed label, then
                // confirms with a toast.
                ClipData clipData = ClipData.newPlainText("乐禾生活邀请码", getView().getBinding().inviteCodeText.getText());
                ClipboardManager clipboard = (ClipboardManager) getView().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clipData);
                ToastUtil.showToast("邀请码已复制到剪贴板");
                break;
            case R.id.invite_txt:
                ShareHelper shareHelper;
                // The builder gets image, title, text, link and target platform before build(),
                // and the resulting helper is shown against the view's context.
                ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder();
                Bitmap icon = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.launcher);
                builder.setImageData(icon);
                builder.setTitle("乐禾生活邀请函");
                builder.setText("快来和我一起加入乐禾生活，开启健康美好新生活。");
                builder.setTitleUrl("http://www.lehelife.example/");
                builder.setPlatform(Wechat.NAME);
                shareHelper = builder.build();
                shareHelper.show(getView().getContext());

                break;
        }
    }
}
