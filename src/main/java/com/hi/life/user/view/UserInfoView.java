/*
 * Shows and edits the user's profile: avatar, nickname, introduction, birthday and gender. onData
 * fills the form from a User, swaps the avatar when an Image arrives, and finishes the activity
 * after a save; clicks open the avatar chooser, a birthday picker or a gender list. The gender
 * code and avatar URL are kept in the gender and photoUrl fields, since the views hold only a
 * label and a picture.
 */
package com.hi.life.user.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.model.bean.Image;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.user.UserInfoActivity;
import com.hi.life.user.presenter.UserInfoPresenter;

import app.dialog.ListDialog;
import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.ToastUtils;
import app.common.core.picker.DatePickerDialog;
import app.adapter2.PairTextAdapter;
import app.util3.ToastUtil;
import app.common.data.Gender;

import java.util.Calendar;

public class UserInfoView extends ViewImpl<UserInfoPresenter> {

    @BindView(R.id.icon_img)
    public ImageView icon_img;
    @BindView(R.id.nickname_edt)
    public EditText nickname_edt;
    @BindView(R.id.intro_edt)
    public EditText intro_edt;
    @BindView(R.id.birthday_txt)
    public TextView birthday_txt;
    @BindView(R.id.gender_txt)
    public TextView gender_txt;
    /**
     * Created on the first gender tap and reused afterwards.
     */
    public PairTextAdapter genderPicker;
    /**
     * Code of the chosen gender, set from the loaded user or from the list; gender_txt shows only
     * its label.
     */
    public int gender;
    /**
     * URL of the current avatar, replaced whenever a new Image arrives so it matches the picture
     * shown.
     */
    public String photoUrl;
    public DatePickerDialog birthdayPicker;
    public UserInfoView(Context context) {
        super(context);
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        switch (requestCode) {
            case 106:
                // Concatenating with an empty string turns a null photo into the string "null"
                // rather than passing null to the loader.
                User user = (User) data;
                ImageLoader.loadCircleImage(getContext(),""+user.photo,icon_img,R.mipmap.default_icon_1);
                nickname_edt.setText(user.nickName);
                intro_edt.setText(user.introduce);
                birthday_txt.setText(user.birthday);
                gender_txt.setText(Gender.genderLabel(user.gender));
                gender = user.gender;
                this.photoUrl = user.photo;
                break;
            case 10000:
                Image image = (Image) data;
                // The URL is stored before loading, so photoUrl follows the newest image even
                // while it is still loading.
                this.photoUrl = image.imgUrl;
                ImageLoader.loadCircleImage(getContext(),""+image.imgUrl,icon_img,R.mipmap.default_icon_1);

                break;
            case 107:
                ToastUtil.showToast("保存信息成功");
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onStart(int requestCode) {
        ToastUtils.show(getContext(),R.string.loading);
    }

    @OnClick({R.id.icon_img,R.id.birthday_txt,R.id.gender_txt})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The hosting context must be a UserInfoActivity, or the cast throws
            // ClassCastException.
            case R.id.icon_img:
                ((UserInfoActivity)(getContext())).showChooseDialog(0);
                break;
            case R.id.birthday_txt:
                // The picker is built once, so its range is fixed at the first tap: a tap at time
                // T allows dates from T minus 100 years up to T, both formatted as yyyy-MM-dd
                // HH:mm.
                if (birthdayPicker == null) {
                    Calendar calendar = Calendar.getInstance();
                    final String currentTime = DateUtils.formatDate(calendar.getTime(),"yyyy-MM-dd HH:mm");
                    // Moves the same calendar back, which is why currentTime has to be formatted
                    // first.
                    calendar.add(Calendar.YEAR, (-100));
                    final String startDate = DateUtils.formatDate(calendar.getTime(),"yyyy-MM-dd HH:mm");
                    birthdayPicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(String time) {
                            // The picked date is kept only as the text of birthday_txt; no
                            // separate field stores it.
                            birthday_txt.setText(time);
                        }
                    }, startDate, currentTime);
                    // The back key and outside taps do not dismiss the picker.
                    birthdayPicker.setCancelable(false);
                }
                birthdayPicker.show();
                break;
            case R.id.gender_txt:
                if (genderPicker == null) {
                    // Picking an entry updates both the shown label and the stored code.
                    genderPicker = new PairTextAdapter(getContext(), new ListDialog.ItemListener<Gender>() {
                        @Override
                        public void onItemClick(Gender data) {
                            gender_txt.setText(data.label);
                            gender = data.code;
                        }

                        @Override
                        public void onBottomClick(Gender data) {

                        }
                    });
                    // Hides the list's bottom button and title, leaving item taps as the only
                    // choice.
                    genderPicker.setBottomButtonVisible(false);
                    genderPicker.setTitleVisible(false);
                }
                genderPicker.show();
                break;
        }
    }
}
