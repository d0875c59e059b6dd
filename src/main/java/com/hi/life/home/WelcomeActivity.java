/*
 * Launch screen that, on first run or when the app's version name differs from the stored one,
 * shows a privacy dialog two seconds after start, saves the confirmation and then asks for five
 * runtime permissions; otherwise it asks for them straight away. PermissionHelper receives the
 * system result and calls back onPermissionsResult. If write-storage or phone-state permission is
 * denied, a dialog offers to quit or to open this app's settings page. Otherwise the home screen
 * is launched one second later.
 */
package com.hi.life.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import butterknife.BindView;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.home.dialog.PrivacyPolicyDialog;
import com.mob.MobSDK;

import app.util2.DialogHelper;
import app.util2.PackageUtils;
import app.library.core.util.PermissionHelper;
import app.util2.SpUtils;
import app.util2.statusbar.StatusBarUtils;

import java.util.List;

/**
 * Logo页
 */

public class WelcomeActivity extends Activity implements PermissionHelper.PermissionCallback
{
    @BindView(R.id.logo_img)
    public ImageView logo_img;

    /**
     * Only WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE are checked after the request; a denial of
     * any of the other three still leads to the home screen.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
    };

    public PermissionHelper permissionHelper;

    @Override
    public boolean isBackEnabled()
    {
        return false;
    }

    @Override
    public void initView()
    {
        super.initView();
        hideTopLayout();
        StatusBarUtils.setDarkMode(this, false);
        permissionHelper = new PermissionHelper(this, this);
        checkPolicyAndPermissions();
    }

    public final void checkPolicyAndPermissions()
    {
        // first_launch defaults to true, so a fresh install always takes the dialog path.
        boolean firstLaunch = SpUtils.getBoolean("first_launch", getContext(), true);
        String lastVerName = SpUtils.getString("app_version_name", getContext(), "");
        // Both tests must hold to skip the dialog: after an update the stored version name no
        // longer equals the running one, so the dialog shows again even though first_launch is
        // false.
        if (!firstLaunch && lastVerName.equals(PackageUtils.getVersionName(getContext()))) {
            permissionHelper.requestPermissions(0, PERMISSIONS);
            return;
        }

        // Posting through logo_img runs the dialog on the UI thread after a two-second pause.
        logo_img.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PrivacyPolicyDialog(getContext(), new PrivacyPolicyDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Consent is reported and both preferences are written only in onConfirm,
                        // so until the user confirms nothing is saved and no permission is
                        // requested.
                        MobSDK.submitPolicyGrantResult(true, null);
                        SpUtils.put("first_launch", false, getContext());
                        SpUtils.put("app_version_name", PackageUtils.getVersionName(getContext()),
                                getContext());
                        permissionHelper.requestPermissions(0, PERMISSIONS);
                    }
                }).show();
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to PermissionHelper, which was built with this activity as its callback and
        // reports back through onPermissionsResult.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings page: what the user granted there lets start-up go on.
        permissionHelper.requestPermissions(0, PERMISSIONS);
    }

    @Override
    public void onPermissionsResult(int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
        // The request code is not checked, so every result, including the one after returning from
        // settings, goes through the same test.
        if (deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) || deniedPermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
            DialogHelper.showConfirmDialog(
                    context,
                    "该应用需要相关权限才能运行",
                    null,
                    getString(R.string.cancel),
                    getString(R.string.setup),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancel closes the welcome screen. Setup opens this app's system
                            // settings page and leaves the activity open; coming back from it
                            // checks the permissions again (onActivityResult).
                            finish();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI with this app's name makes the settings intent open
                            // this app's own details page.
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 0);
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            // Both needed permissions are granted; the home screen opens after a one-second pause.
            logo_img.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchActivity(new Intent(context, HomeActivity.class), true);
                }
            }, 1000);
        }
    }
}
