/*
 * Checks the camera, external storage write and external storage read permissions, then either
 * requests the missing ones or counts them. Both public methods share getMissingPermissions.
 */
package com.eltetor.hot.read.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时申请权限
 */
public class PermissionUtil {

    /**
     * 申请缺失的权限
     *
     * @param activity 宿主Activity
     */
    public static void requestPermissions(Activity activity) {
        List<String> missingRequestPermissions = getMissingPermissions(activity);
        if (missingRequestPermissions.size() > 0) {
            // Uses request code 0, so the answer arrives in the activity's
            // onRequestPermissionsResult with requestCode 0. Nothing is requested when all three
            // are granted.
            ActivityCompat.requestPermissions(activity, missingRequestPermissions.toArray(new String[missingRequestPermissions.size()]), 0);
        }
    }


    /**
     * 返回缺失权限的数量，没有缺失时返回-1
     *
     * @param activity 宿主Activity
     */
    public static int countMissingPermissions(Activity activity) {
        List<String> missingRequestPermissions = getMissingPermissions(activity);
        if (missingRequestPermissions.size() > 0) {
            // Ranges from 1 to 3; for example, only camera denied gives 1. Below Android 6.0 the
            // result is always -1.
            return missingRequestPermissions.size();
        }
        return -1;
    }


    private static List<String> getMissingPermissions(Activity activity) {
        List<String> missingRequestPermissions = new ArrayList<>();
        // Runtime checks apply only from API 23 (M). On earlier versions the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permissions are added in a fixed order: camera, then write, then read.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                missingRequestPermissions.add(Manifest.permission.CAMERA);
            }

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missingRequestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missingRequestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return missingRequestPermissions;
    }
}
