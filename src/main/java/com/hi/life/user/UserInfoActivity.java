/*
 * Screen for editing the user's profile, with cancel and complete text actions in the title bar
 * and cropped image picking for the icon. Loading, saving and uploading all go through the
 * UserInfoPresenter created in initRefreshLayout.
 */
package com.hi.life.user;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.UploadActivity;
import com.hi.life.user.presenter.UserInfoPresenter;
import com.hi.life.user.view.UserInfoView;

public class UserInfoActivity extends UploadActivity {

    public UserInfoPresenter userInfoPresenter;

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.edit_data);
        hideLeftImage();
        setLeftText(R.string.cancel);
        setRightText(R.string.complete);
        // Created here rather than in onCreate. The click and image callbacks use it and rely on
        // this method having run first.
        userInfoPresenter = new UserInfoPresenter(new UserInfoView(this));
        userInfoPresenter.loadUserInfo();
    }

    @Override
    public void onLeftTextClick() {
        super.onLeftTextClick();
        finish();
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        userInfoPresenter.saveUserInfo();
    }

    @Override
    public boolean isCropEnabled() {
        // Tells the UploadActivity base to crop picked images before they reach onImageResult.
        return true;
    }

    @Override
    public void onImageResult(Bitmap bitmap, int imageType) {
        // imageType is ignored, so every image result is uploaded as the icon.
        userInfoPresenter.uploadIcon(bitmap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_info);
    }
}
