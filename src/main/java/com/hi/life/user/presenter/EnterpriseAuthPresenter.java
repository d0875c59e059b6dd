/*
 * Loads and updates the enterprise record for the session's branch and uploads an image, with all
 * results going to the EnterpriseAuthView. The constructor registers itself with the view before
 * the two API objects are created.
 */
package com.hi.life.user.presenter;

import android.graphics.Bitmap;

import com.hi.life.model.bean.Enterprise;
import com.hi.life.user.view.EnterpriseAuthView;

import app.api.CommonApi;
import app.api.UserApi;
import app.base.presenter.BasePresenter;
import app.util3.UserSession;
import app.util2.BitmapUtils;

public class EnterpriseAuthPresenter extends BasePresenter<EnterpriseAuthView> {

    public CommonApi sysRequest;

    public UserApi userRequest;

    public EnterpriseAuthPresenter(EnterpriseAuthView view) {
        super(view);
        view.setPresenter(this);
        sysRequest = new CommonApi(view.getContext());
        userRequest = new UserApi(view.getContext());
    }

    public void apply(Enterprise enterprise) {
        userRequest.updateEnterprise(enterprise, view);
    }

    public void enterpriseInfo() {
        userRequest.getEnterprise(UserSession.getBranchId(), view);
    }

    public void uploadImage(Bitmap bitmap) {
        // The bitmap is sent as Base64, named by the current time in milliseconds plus _icon.png
        // (a clock reading of 123 gives 123_icon.png), under the session's user id.
        sysRequest.uploadImage(BitmapUtils.toBase64(bitmap), System.currentTimeMillis()
                + "_icon.png", UserSession.getUserId(), view);
    }
}
