/*
 * Presenter for the profile screen: it reads the edited profile from the view and sends it through
 * the user API, and uploads a picked bitmap as Base64 through the common API. The constructor
 * links presenter and view both ways and builds both API clients from the view's context, and
 * every request is handed the view.
 */
package com.hi.life.user.presenter;

import android.graphics.Bitmap;

import com.hi.life.user.view.UserInfoView;

import app.api.CommonApi;
import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.util2.BitmapUtils;
import app.util3.UserSession;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public CommonApi sysRequest;
    public UserApi userRequest;

    public UserInfoPresenter(UserInfoView userInfoView) {
        super(userInfoView);
        userInfoView.setPresenter(this);
        userRequest = new UserApi(userInfoView.getContext());
        sysRequest = new CommonApi(userInfoView.getContext());
    }

    public void loadUserInfo() {
        userRequest.getCurrentUser(view);
    }

    public void saveUserInfo() {
        String nickname = view.nickname_edt.getText().toString().trim();
        String introduction = view.intro_edt.getText().toString().trim();
        // Nickname and introduction are trimmed, but the birthday text is sent exactly as
        // displayed.
        String birthday = view.birthday_txt.getText().toString();
        int gender = view.gender;
        String photoUrl = view.photoUrl;

        userRequest.updateProfile(nickname, photoUrl, introduction, birthday, gender, null, view);
    }

    public void uploadIcon(Bitmap bitmap) {
        sysRequest.uploadImage(BitmapUtils.toBase64(bitmap), System.currentTimeMillis() + ".jpg", UserSession.getUserId(), view);
    }

}
