package app.library.core.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the callback which were granted and which denied. The
 * activity passes its onRequestPermissionsResult on to this helper.
 */
public class PermissionHelper {

    public Activity activity;
    public PermissionCallback callback;

    public PermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Asks only for those not yet granted; when all are granted already the callback is told at
     * once.
     */
    public void requestPermissions(int requestCode, String[] permissions) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        // All granted, which includes an empty array: the callback runs at once with an empty
        // denied list and no prompt is shown.
        if (missing.isEmpty()) {
            callback.onPermissionsResult(requestCode, granted, missing);
        } else {
            // Only the missing permissions are asked for. Their answer arrives through
            // onRequestPermissionsResult, whose granted list leaves out the permissions already
            // held.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // An interrupted request can return fewer results than permissions. Any permission
            // without a result counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        callback.onPermissionsResult(requestCode, granted, denied);
    }

    public interface PermissionCallback {
        void onPermissionsResult(int requestCode, List<String> grantedPermissions, List<String> deniedPermissions);
    }
}
