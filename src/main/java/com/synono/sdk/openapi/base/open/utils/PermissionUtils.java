/*
 * Runtime permission requests that keep one listener parked between the system dialog and its
 * answer. The no-array overload reads the app's requested permissions, keeps the dangerous ones
 * and passes them to the array overload, which drops those already granted. If nothing is missing,
 * the listener hears success at once. Otherwise the listener is stored statically, and the host
 * must route the activity's onRequestPermissionsResult here to release it.
 */
package com.synono.sdk.openapi.base.open.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.synono.sdk.openapi.base.open.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for what is not granted yet; the answer comes back through onRequestPermissionsResult.
 */
public class PermissionUtils {

    /**
     * Results with any other request code are ignored, so other components can share the same
     * activity callback.
     */
    private static final int REQUEST_CODE = 0x4A59;
    /**
     * Only one request is tracked: starting another before the answer arrives replaces the stored
     * listener.
     */
    private static PermissionListener pending;

    /** Asks for the dangerous permissions that the app's manifest requests. */
    public static void requestPermission(Activity activity, PermissionListener listener) {
        List<String> dangerous = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        try {
            String[] requested = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String p : requested == null ? new String[0] : requested) {
                try {
                    // Masking drops the flag bits so only the base level is compared, which means
                    // a dangerous permission that also carries extra flags still matches.
                    if ((pm.getPermissionInfo(p, 0).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerous.add(p);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    LogUtils.d("未知权限：" + p);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("权限信息读取失败：" + e);
        }
        // If the package info could not be read, the list is empty and the listener is told
        // success at once.
        requestPermission(activity, dangerous.toArray(new String[0]), listener);
    }

    public static void requestPermission(Activity activity, String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        pending = listener;
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionListener listener = pending;
        pending = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching result counts as denied: permissions [A, B] with
            // results [GRANTED] denies B.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
