/*
 * Checks for a newer app release from the home screen. checkVersion asks the server for the
 * current version. When that version is newer than the installed version name, it shows a confirm
 * dialog, and only the dialog's positive button starts a download of the new package through
 * UpdateBuilder. Nothing happens when the server sends no version number or when the installed
 * version is equal or newer.
 */
package com.hi.life.home.presenter;

import android.content.DialogInterface;

import com.hi.life.R;
import com.hi.life.home.HomeActivity;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Version;

import app.api.CommonApi;
import app.base.presenter.BasePresenter;
import app.common.data.CacheDirs;
import app.net.DefaultDataCallback;
import app.util2.DialogHelper;
import app.util2.PackageUtils;
import app.update.lib.download.builder.UpdateBuilder;

public class HomePresenter extends BasePresenter<HomeActivity> {
    public CommonApi sysRequest;

    public HomePresenter(HomeActivity view) {
        super(view);
        sysRequest = new CommonApi(view.getContext());
    }

    public void checkVersion() {
        sysRequest.getAppVersion(new DefaultDataCallback<Version>() {
            @Override
            public void onData(int requestCode, final Version version, PageData pageData) {
                super.onData(requestCode, version, pageData);
                // The prompt appears only when compareVersion returns a positive value, meaning
                // the server version orders after the installed one. A null versionNo skips the
                // comparison entirely.
                if (version.versionNo != null && PackageUtils.compareVersion(version.versionNo, PackageUtils.getVersionName(view.getContext())) > 0) {
                    DialogHelper.showConfirmDialog(view.getContext(), null, "", "", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The download is optional rather than forced, saves into
                            // CacheDirs.fileDir and shows a notification. version is read here,
                            // after the tap, which is why it is declared final.
                            UpdateBuilder updateTask = new UpdateBuilder();
                            updateTask.setSavePath(CacheDirs.fileDir);
                            updateTask.setForceUpdate(false);
                            updateTask.setDownloadUrl(version.downUrl + "");
                            updateTask.setIcon(R.mipmap.launcher);
                            updateTask.setShowNotification(true);
                            updateTask.build(view.getContext()).start();
                        }
                    }, null);
                }
            }
        });
    }
}
