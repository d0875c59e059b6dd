/*
 * Runs the settings screen: branch choice, address management, login password, cache clearing,
 * version check, help and logout. init() shows the logout button only for a logged-in user and
 * fills in the branch code, version and cache size. onViewClick sends signed-out users to
 * LoginActivity for the account entries. Replies come back through the base callbacks: onStart
 * shows loading, onList builds the branch picker for request code 214, and onData handles codes
 * 107 and 10002. The branch chosen in the picker stays in selectedBranch until the 107 reply saves
 * it into the session user.
 */
package com.hi.life.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.model.bean.Branch;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.User;
import com.hi.life.model.bean.Version;

import app.api.CommonApi;
import app.api.UserApi;
import app.common.data.CacheDirs;
import app.push.PushAliasHelper;
import app.util3.ToastUtil;
import app.util3.UserSession;
import app.dialog.ListDialog;
import lib.framework.android.storage.StorageUtils;
import lib.framework.android.util.CacheUtils;
import app.util2.DialogHelper;
import app.util2.PackageUtils;
import app.util2.ToastUtils;
import app.update.lib.download.builder.UpdateBuilder;

import java.util.List;

public class SetupActivity extends Activity {

    @BindView(R.id.version_txt)
    public TextView branch_txt, cache_txt, version_txt;

    @BindView(R.id.logout_btn)
    public Button logout_btn;

    @BindView(R.id.help_feedback_layout)
    public LinearLayout branch_layout, address_layout, clear_cache_layout, version_layout, about_us_layout, set_pay_pwd_layout, set_login_pwd_layout, help_feedback_layout;

    /**
     * Both API objects are given this activity as the callback, so their replies come back through
     * onStart, onList and onData below.
     */
    public CommonApi commonApi;
    public UserApi userApi;
    /**
     * Created on the first branch list reply and reused on later taps without querying again.
     */
    public ListDialog<Branch> branchPicker;
    @Override
    public void init() {
        super.init();
        
        setTitleText(R.string.setup);

        commonApi = new CommonApi(context);
        userApi = new UserApi(context);

        if (UserSession.isLoggedIn()) {
            logout_btn.setVisibility(View.VISIBLE);

            User user = UserSession.getUser();
            if (user != null) {
                branch_txt.setText(user.branchCode);
            }
        } else {
            logout_btn.setVisibility(View.GONE);
        }

        // Reading the cache size may throw; a failure only prints the trace and leaves cache_txt
        // as the layout set it.
        version_txt.setText(String.format("", PackageUtils.getVersionName(context)));
        try {
            cache_txt.setText(CacheUtils.getCacheSize(context, CacheDirs.rootDir, StorageUtils.getCacheDirectory(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the ResetPwdActivity launch for the login password; a RESULT_OK from
        // it closes settings as well.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_setup);
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.set_login_pwd_layout:// 登录密码
                // Each account entry checks the session first and sends a signed-out user to
                // LoginActivity instead of the target screen.
                if (! UserSession.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                startActivityForResult(new Intent(context, ResetPwdActivity.class).putExtra("type", 1), 1);
                break;

            case R.id.set_pay_pwd_layout:// 支付密码
                if (! UserSession.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                break;

            case R.id.branch_layout:
                if (! UserSession.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (branchPicker == null) {
                    // The query passes null with 0.0, 0.0 as its position; the picker is built and
                    // shown from the list reply in onList.
                    commonApi.queryNearbyBranches(null, 0.0, 0.0, this);
                } else {
                    branchPicker.show();
                }
                break;

            case R.id.version_layout:
                commonApi.getAppVersion(this);
                break;

            case R.id.address_layout:// 地址管理
                if (! UserSession.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                startActivity(new Intent(getContext(), AddressActivity.class));
                break;

            case R.id.clear_cache_layout:// 清除缓存
                DialogHelper.showConfirmDialog(context, "", null,
                        "", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cache size is read again after clearing so the label shows
                                // what remains; any exception skips the toast and is only printed.
                                try {
                                    CacheUtils.clearCache(context, CacheDirs.rootDir, StorageUtils.getCacheDirectory(context));
                                    cache_txt.setText(CacheUtils.getCacheSize(context, CacheDirs.rootDir,
                                            StorageUtils.getCacheDirectory(context)));

                                    ToastUtil.showToast("\u6e05\u9664\u7f13\u5b58\u6210\u529f");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, null);
                break;
            case R.id.help_feedback_layout:// 帮助与反馈
                HelpFeedbackActivity.start(getContext());
                break;

            case R.id.logout_btn:// 退出登录
                DialogHelper.showConfirmDialog(context, "", null,
                        "", "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The session is cleared before LoginActivity starts in a cleared
                                // task, and the push alias is deleted afterwards.
                                UserSession.logout();
                                startActivityClearTask(new Intent(context, LoginActivity.class), true);

                                PushAliasHelper.deleteAlias();
                            }
                        }, null
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
    }

    public Branch selectedBranch;

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);

        // The loading indicator is shown for every request that reports its start to this
        // activity.
        ToastUtils.showLoading(context, R.string.loading);
    }

    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);

        if (requestCode == 214) {
            // The picker is built from the returned list as Branch items. Choosing one updates the
            // label at once and sends an updateProfile that carries only the branch id, with the
            // other arguments null or 0.
            branchPicker = new ListDialog<Branch>(getContext(), list, new ListDialog.ItemListener<Branch>() {
                @Override
                public void onItemClick(Branch item) {
                    branch_txt.setText(item.branchCode);
                    selectedBranch = item;

                    userApi.updateProfile(null, null, null, null, 0, item.id, SetupActivity.this);
                }

                @Override
                public void onBottomClick(Branch item) {
                }
            }) {
                @Override
                public void bindItem(TextView view, Branch item) {
                    view.setText(item.branchCode);
                }
            };

            // Title and bottom button are hidden, so the dialog shows only the branch list.
            branchPicker.setBottomButtonVisible(false);
            branchPicker.setTitleVisible(false);
            branchPicker.show();
        }
    }

    @Override
    public void onData(int requestCode, Object object, PageData pageData) {
        super.onData(requestCode, object, pageData);

        switch (requestCode) {
            // The label and the stored session user are refreshed from selectedBranch, which the
            // picker's onItemClick set before sending the update.
            case 107:
                ToastUtil.showToast("");

                branch_txt.setText(selectedBranch.branchCode);
                User user = UserSession.getUser();
                if (user != null) {
                    user.branchId = selectedBranch.id;
                    user.branchName = selectedBranch.name;
                    user.branchCode = selectedBranch.branchCode;
                    UserSession.saveUser(user);
                }
                break;
            case 10002:
                final Version version = (Version) object;
                // A reply without a version number ends here without any feedback.
                if (version.versionNo == null) {
                    return;
                }
                // compareVersion is called with the server version first and the installed version
                // second. A positive result offers the download, an equal result shows a toast,
                // and a negative result shows nothing.
                if (PackageUtils.compareVersion(version.versionNo, PackageUtils.getVersionName(getContext())) > 0) {
                    DialogHelper.showConfirmDialog(getContext(), null,
                            "", "",
                            "",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The confirmed update downloads into CacheDirs.fileDir and
                                    // shows its progress as a notification.
                                    UpdateBuilder builder = new UpdateBuilder();
                                    builder.setSavePath(CacheDirs.fileDir);
                                    builder.setDownloadUrl(version.downUrl + "");
                                    builder.setIcon(R.mipmap.launcher);
                                    builder.setShowNotification(true);
                                    builder.build(getContext()).start();

                                }
                            }, null);
                } else if (PackageUtils.compareVersion(version.versionNo, PackageUtils.getVersionName(getContext())) == 0) {
                    ToastUtil.showToast("\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c");
                }
                break;
            default:
                break;
        }
    }
}
