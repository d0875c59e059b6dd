/*
 * Enterprise authentication screen on UploadActivity: it wraps itself in an EnterpriseAuthView for
 * the presenter and hands each picked image to that view for upload.
 */
package com.hi.life.user;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.hi.life.R;
import com.hi.life.base.activity.UploadActivity;
import com.hi.life.user.presenter.EnterpriseAuthPresenter;
import com.hi.life.user.view.EnterpriseAuthView;

public class EnterpriseAuthActivity extends UploadActivity<EnterpriseAuthPresenter> {

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        setTitleText(R.string.enterprise_auth);
        presenter = new EnterpriseAuthPresenter(new EnterpriseAuthView(this));
        // Only an extra of 1 loads the existing enterprise info; a missing extra defaults to 0 and
        // loads nothing.
        if (getIntent().getIntExtra("enterprise_apply_flag", 0) == 1) {
            presenter.enterpriseInfo();
        }
    }

    @Override
    public void onImageResult(Bitmap bitmap, int imageType) {
        // Picked images go to the view, which does the upload, with the image type passed to
        // showChooseDialog.
        presenter.getView().uploadImage(bitmap, imageType);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_enterprise_auth);
    }
}
