/*
 * Personal-page screen showing the user's avatar, name, profile line, identity-dependent entry,
 * message badge and invite entry; taps on its entries open the matching screens. When a session
 * exists, initView asks MyPresenter for user info, branch statistics and invite info; otherwise it
 * hides the personal fields. The answers arrive later in onData, which decides how to apply each
 * one by its request code. The user cached from that callback decides where the bill entry leads
 * and whether the invite entry responds.
 */
package com.hi.life.home.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsania.spawn.widget.BadgeView;
import com.hi.life.R;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.home.presenter.MyPresenter;
import com.hi.life.message.MessageActivity;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.model.bean.result.BranchInviteInfo;
import com.hi.life.order.OrdersActivity;
import com.hi.life.user.AddressActivity;
import com.hi.life.user.BillListActivity;
import com.hi.life.user.EnterpriseAuthActivity;
import com.hi.life.user.InviteCodeActivity;
import com.hi.life.user.LoginActivity;
import com.hi.life.user.MyCollectActivity;
import com.hi.life.user.MySkuActivity;
import com.hi.life.user.SetupActivity;
import com.hi.life.user.UserInfoActivity;

import app.common.data.Gender;
import app.util3.UserSession;
import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.StringUtils;

import java.util.Date;

public class MyView extends ViewImpl<MyPresenter> {
    @BindView(R.id.name_txt)
    public TextView nameTxt;
    @BindView(R.id.desc_txt)
    public TextView descTxt;
    @BindView(R.id.my_order_txt)
    public TextView myOrderTxt;
    @BindView(R.id.icon_img)
    public ImageView iconImg;
    @BindView(R.id.setup_img)
    public ImageView setupImg;
    @BindView(R.id.my_bill_txt)
    public TextView my_bill_txt;
    @BindView(R.id.info_txt)
    public TextView info_txt;
    @BindView(R.id.my_address_txt)
    public TextView my_address_txt;
    @BindView(R.id.my_collect_txt)
    public TextView my_collect_txt;
    @BindView(R.id.invite_txt)
    public TextView invite_txt;
    @BindView(R.id.msg_img)
    public ImageView msg_img;

    /**
     * The last user received under request code 106. It is null until then, and the bill and
     * invite taps are ignored while it is null.
     */
    public User user;

    /**
     * Created in setupListeners. onData uses it for request code 114 without a null check, so it
     * must exist before such a result arrives.
     */
    public BadgeView badgeView;

    public MyView(Context context, View contentView) {
        super(context, contentView);
    }

    @Override
    public void onData(int requestCode, Object object, PageData pageData) {
        super.onData(requestCode, object, pageData);
        if (requestCode == 106) {
            user = (User) object;
            ImageLoader.loadCircleImage(getContext(), "" + user.photo, iconImg, R.mipmap.default_icon_1);
            nameTxt.setText(StringUtils.isEmpty(user.nickName) ? "" : user.nickName);
            descTxt.setText(user.introduce);
            String gender = "";
            // Gender 0 is left out. Any other value shows its label plus a trailing space so the
            // age can follow it.
            if (user.gender != 0) {
                gender = Gender.genderLabel(user.gender) + " ";
            }
            String age = "";
            // The age is the years between the parsed birthday and now. With neither gender nor
            // birthday, the info line is blank.
            if (!StringUtils.isEmpty(user.birthday)) {
                age = DateUtils.yearsBetween(DateUtils.parseDate(user.birthday), new Date()) + "";
            }
            info_txt.setText(gender + age);
            // identityType 0 turns the bill entry into enterprise authentication and 1 turns it
            // into the enterprise bill; other values leave its text unchanged.
            switch (user.identityType) {
                case 0: {
                    my_bill_txt.setText(R.string.enterprise_auth);
                    my_bill_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.center_authentication, 0, R.mipmap.enter_icon, 0);
                    break;
                }
                case 1: {
                    my_bill_txt.setText(R.string.enterprise_bill);
                    my_bill_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.center_authentication, 0, R.mipmap.enter_icon, 0);
                    break;
                }
            }
        } else if (requestCode == 114) {
            // The payload is unboxed to an int and used as the badge count.
            badgeView.setBadgeCount((int) object);
        } else if (requestCode == 128) {
            BranchInviteInfo inviteInfo = (BranchInviteInfo) object;
            // startFlag 0 hides the invite entry; any other value shows it.
            if (inviteInfo.startFlag == 0)
                invite_txt.setVisibility(View.GONE);
            else invite_txt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Settings opens without a session, so it is checked before the login gate.
        if (view.getId() == R.id.setup_img) {
            getContext().startActivity(new Intent(getContext(), SetupActivity.class));
            return;
        }
        // Every other tap needs a session. Without one, any of them opens the login screen,
        // including ids not listed below.
        if (UserSession.isLoggedIn()) switch (view.getId()) {
            case R.id.msg_img: {
                getActivity().startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            }
            case R.id.icon_img:
            case R.id.name_txt: {
                // Started through the activity with request code 0, so the result returns to that
                // activity.
                getActivity().startActivityForResult(new Intent(getContext(), UserInfoActivity.class), 0);
                break;
            }
            case R.id.my_order_txt: {
                getContext().startActivity(new Intent(getContext(), OrdersActivity.class));
                break;
            }
            case R.id.not_pay_txt: {
                // Each status shortcut opens the order list with its own fixed integer argument.
                OrdersActivity.start(getContext(), 1);
                break;
            }
            case R.id.to_confirm_txt: {
                OrdersActivity.start(getContext(), 2);
                break;
            }
            case R.id.to_deliver_txt: {
                OrdersActivity.start(getContext(), 3);
                break;
            }
            case R.id.completed_txt: {
                OrdersActivity.start(getContext(), 5);
                break;
            }
            case R.id.my_bill_txt: {
                // Returns without opening anything when no user has been loaded, since the target
                // screen depends on identityType.
                if (user == null) return;
                switch (user.identityType) {
                    case 0: {
                        // Unverified users go to enterprise authentication, with their applyFlag
                        // passed as the enterprise_apply_flag extra.
                        getContext().startActivity(new Intent(getContext(), EnterpriseAuthActivity.class).putExtra("enterprise_apply_flag", user.applyFlag));
                        break;
                    }
                    case 1: {
                        getContext().startActivity(new Intent(getContext(), BillListActivity.class));
                        break;
                    }
                }
                break;
            }
            case R.id.water_txt: {
                getContext().startActivity(new Intent(getContext(), MySkuActivity.class));
                break;
            }
            case R.id.my_address_txt: {
                getContext().startActivity(new Intent(getContext(), AddressActivity.class));
                break;
            }
            case R.id.my_collect_txt: {
                getContext().startActivity(new Intent(getContext(), MyCollectActivity.class));
                break;
            }
            case R.id.invite_txt: {
                // The invite screen opens only after a user has been loaded.
                if (user == null) return;
                InviteCodeActivity.start(getContext());
                break;
            }
        } else
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        // The three loads are asynchronous; this method only triggers them and shows the detail
        // lines.
        if (UserSession.isLoggedIn()) {
            // 刷新用户信息
            presenter.loadUserInfo();
            // 刷新交货统计
            presenter.skuAmount();
            presenter.inviteInfo();

            descTxt.setVisibility(View.VISIBLE);
            info_txt.setVisibility(View.VISIBLE);

        } else {
            // The logged-out state clears the name and hides the description, info line and invite
            // entry. The avatar and badge are not reset.
            nameTxt.setText("");
            descTxt.setVisibility(View.GONE);
            info_txt.setVisibility(View.GONE);
            invite_txt.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The badge has to exist before any badge-count result reaches onData.
        badgeView = new BadgeView(getContext());
    }
}
