/*
 * Enterprise certification form: it loads the user's existing application, fills and locks the
 * fields according to its review state, lets the user pick and upload a business licence image,
 * and submits the form through the presenter. The enterprise field carries the form across these
 * steps: a load replaces it, an upload or delete changes its licence image, and submit copies the
 * text fields into it before sending. Request codes 120, 121 and 10000 tie the onStart toasts and
 * onData handling to the load, submit and upload calls.
 */
package com.hi.life.user.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Enterprise;
import com.hi.life.model.bean.Image;
import com.hi.life.model.bean.PageData;
import com.hi.life.user.EnterpriseAuthActivity;
import com.hi.life.user.presenter.EnterpriseAuthPresenter;

import app.util2.ImageLoader;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.ViewUtils;
import app.util3.ToastUtil;
import app.util3.UserSession;

public class EnterpriseAuthView extends ViewImpl<EnterpriseAuthPresenter> {

    @BindView(R.id.license_img)
    public ImageView licenseImg;
    @BindView(R.id.del_img)
    public ImageView delImg;
    @BindView(R.id.submit_btn)
    public Button submitBtn;
    /**
     * 审核状态
     *   1 审核中  都不可编辑   显示审核中
     *   2 已通过  不可编辑     显示已通过审核
     *   3 未通过  可编辑       显示未通过审核
     */
    @BindView(R.id.check_state_txt)
    public TextView check_state_txt;
    /**
     *     name_edt
     *      credit_code_edt
     *      contact_person_edt
     *      tel_edt
     */
    @BindView(R.id.name_edt)
    public EditText nameEdt;
    @BindView(R.id.credit_code_edt)
    public EditText creditCodeEdt;
    @BindView(R.id.contact_person_edt)
    public EditText contactPersonEdt;
    @BindView(R.id.tel_edt)
    public EditText tel_edt;

    /**
     * Starts empty so a submit works before any load; the load result replaces this object, so
     * anything set on the old one before then is lost.
     */
    public Enterprise enterprise = new Enterprise();

    public EnterpriseAuthView(Activity activity) {
        super(activity);
    }

    /**
     * imageType is ignored; every upload here goes to the licence image.
     */
    public void uploadImage(Bitmap bitmap, int imageType) {
        // The upload's result comes back to onData as request 10000.
        presenter.uploadImage(bitmap);
    }

    /**
     * Shows a progress toast matching the request, after the base handling; other codes show
     * nothing extra.
     */
    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        switch (requestCode) {
            // get enterprise
            case 120:
                ToastUtils.showToast(getContext(), R.string.loading);
                break;
            // submit application
            case 121:
                ToastUtils.showToast(getContext(), R.string.submit_loading);
                break;
            // upload image
            case 10000:
                ToastUtils.showToast(getContext(), R.string.uploading_image);
                break;
        }
    }

    /**
     * The delete icon and the review-state text stay hidden until a load or an upload decides
     * whether to show them.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        delImg.setVisibility(View.GONE);
        check_state_txt.setVisibility(View.GONE);
    }

    @OnClick
    public void onClicked(View view) {

        switch (view.getId()) {
            case R.id.del_img:      // 显示图片. 点击删除 加载默认logo delImg不显示
                // Resets to the default licence image and drops the uploaded one from the form.
                licenseImg.setImageResource(R.mipmap.busi_lice);
                // With licenseImg cleared, a following submit sends no licence image.
                enterprise.licenseImg = null;
                delImg.setVisibility(View.GONE);
                break;
            // The cast requires this view to be hosted by EnterpriseAuthActivity; any other host
            // throws ClassCastException here.
            case R.id.license_img:

                ((EnterpriseAuthActivity) getActivity()).showChooseDialog(0);
                break;
            case R.id.submit_btn:
                // The licence image URL is not read here: it is whatever the last load, upload or
                // delete left in enterprise, possibly null.
                enterprise.branchId = UserSession.getBranchId();
                enterprise.enterpriseName = nameEdt.getText().toString().trim();
                enterprise.creditCode = creditCodeEdt.getText().toString().trim();
                enterprise.contactName = contactPersonEdt.getText().toString().trim();
                enterprise.contactPhone = tel_edt.getText().toString().trim();

                presenter.apply(enterprise);
                break;
        }
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        // The base handling runs first for every code, then the switch reacts to the three known
        // requests.
        super.onData(requestCode, data, pageData);
        switch (requestCode) {
            // get enterprise
            case 120:
                // The data is assumed to be an Enterprise; null data would fail on the next
                // line.
                enterprise = (Enterprise) data;
                /*  企业名称 // 统一信用代码 // 联系人 // 联系电话 // 营业执照 */
                // 查询数据    1审核中  都不可编辑   显示审核中
                //            2 已通过 不可编辑      显示已通过审核
                //            3 未通过 可编辑        显示未通过审核
                nameEdt.setText(enterprise.enterpriseName);
                creditCodeEdt.setText(enterprise.creditCode);
                contactPersonEdt.setText(enterprise.contactName);
                tel_edt.setText(enterprise.contactPhone);
                // The licence image is only loaded when the loaded data has one, so the default
                // image stays otherwise.
                if(!StringUtils.isEmpty(enterprise.licenseImg)) {
                    ImageLoader.loadImage(getContext(), enterprise.licenseImg + "", licenseImg, R.mipmap.spawn_default_img);
                }
                // States 1 and 2 lock all four text fields, disable the licence picker and hide
                // submit; state 3 leaves the form as set up, so it can be edited and resubmitted.
                switch(enterprise.checkState)  {
                    case 1:         // 审核中
                        check_state_txt.setText("审核中");
                        check_state_txt.setVisibility(View.VISIBLE);
                        delImg.setVisibility(View.GONE);
                        ViewUtils.setEditable(nameEdt, false);
                        ViewUtils.setEditable(creditCodeEdt, false);
                        ViewUtils.setEditable(contactPersonEdt, false);
                        ViewUtils.setEditable(tel_edt, false);
                        licenseImg.setClickable(false);
                        submitBtn.setVisibility(View.GONE);
                        break;
                    case 2:        // 已通过
                        check_state_txt.setText("已通过审核");
                        check_state_txt.setVisibility(View.VISIBLE);
                        delImg.setVisibility(View.GONE);
                        ViewUtils.setEditable(nameEdt, false);
                        ViewUtils.setEditable(creditCodeEdt, false);
                        ViewUtils.setEditable(contactPersonEdt, false);
                        ViewUtils.setEditable(tel_edt, false);
                        licenseImg.setClickable(false);
                        submitBtn.setVisibility(View.GONE);
                        break;
                    case 3:     // 未通过   有图片时可点击删除
                        check_state_txt.setText("未通过审核");
                        check_state_txt.setVisibility(View.VISIBLE);
                        // The delete icon appears only if a rejected application still holds a
                        // licence image.
                        if(!StringUtils.isEmpty(enterprise.licenseImg)) {
                            delImg.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Any other state keeps the form editable with no state text or delete icon.
                    default:
                        check_state_txt.setVisibility(View.GONE);
                        delImg.setVisibility(View.GONE);
                }
                break;
            case 121:      //申请加入企业
                ToastUtil.showToast("已提交申请，等待审核");
                // On a successful submit the screen closes right after the toast.
                getActivity().finish();
                break;
            // upload image
            case 10000:
                Image image = (Image) data;
                // Storing the uploaded URL in enterprise is what makes the next submit send it.
                enterprise.licenseImg = image.imgUrl;
                ImageLoader.loadImage(getContext(), image.imgUrl + "", licenseImg, R.mipmap.spawn_default_img);
                delImg.setVisibility(View.VISIBLE);
                break;
        }
    }


}
