/*
 * Requests fine location, external storage write and phone state together under request code 0.
 * The main activity's showPermissionRequest runs either at once when all three are already held,
 * or from the result callback once all are granted.
 */
package com.lanvoria.android.gocompanion.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    /**
     * Checked and requested as one set, so a single missing permission triggers a request for the
     * whole array.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    static void requestLocationPermissions(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.showPermissionRequest();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        }
    }

    static void onPermissionsResult(MainActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // Proceed only when every requested permission was granted
                if ((PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, PERMISSIONS))
                        || !PermissionUtils.verifyPermissions(grantResults)) {
                    // Bails out when any result was denied. Below target SDK 23 the permissions
                    // actually held are checked as well before proceeding.
                    break;
                }
                activity.showPermissionRequest();
                break;
            }
            default:
                break;
        }
    }
}
