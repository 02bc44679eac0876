/*
 * Runs the Android runtime permission flow for one activity. requestPermissions grants at once
 * below API 23. Otherwise it fills deniedPermissions through checkPermissions and asks for the
 * missing ones with request code 221. The activity must pass its result to
 * onRequestPermissionsResult, which reports success or denial using that same list. Because the
 * list is shared state, each request must be answered before the next one on the same instance. A
 * settings dialog can send the user to this app's system settings page.
 */
package com.norvarex.essousuojp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private Activity activity;
    private Dialog requestDialog;
    private Dialog settingsDialog;

    private List<String> deniedPermissions;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        deniedPermissions = new ArrayList<>();
    }

    /**
     * Clears and refills deniedPermissions with every permission not yet granted, and returns true
     * when none are missing.
     */
    private boolean checkPermissions(String... permissions) {
        deniedPermissions.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        return deniedPermissions.size() == 0;
    }

    /**
     * Each pass overwrites the flag, so the result reflects only the last permission given, and
     * false for none.
     */
    private boolean shouldShowRationale(String... permissions) {
        boolean shouldShow = false;
        for (String permission : permissions) {
            shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return shouldShow;
    }

    /**
     * Each dialog field is cleared only when its dialog was showing.
     */
    public void dismissDialogs() {
        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
            requestDialog = null;
        }
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
            settingsDialog = null;
        }
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode 权限请求码
     * @param callback 权限回调
     * @param grantResults 返回权限确认结果
     */
    public void onRequestPermissionsResult(int requestCode, PermissionCallback callback, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        switch (requestCode) {
            case 221:
                // Any single refusal makes the whole request denied. For example, [GRANTED,
                // DENIED] leads to onDenied.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (granted && callback != null) {
                    // The names passed are the full deniedPermissions list from the last check,
                    // not only those the user refused.
                    callback.onGranted(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                } else if (!granted && callback != null){
                    callback.onDenied(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                }
                break;
        }
    }

    /**
     * 权限动态请求
     *
     * @param callback 权限回调
     * @param permissions 欲请求的权限
     */
    public void requestPermissions(final PermissionCallback callback, final String... permissions) {
        // Below API 23 permissions are granted at install, so onGranted gets every requested
        // permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted(permissions);
        } else {
            if (checkPermissions(permissions)) {
                // When all are already granted, onGranted is called with no names.
                callback.onGranted();
            } else if (shouldShowRationale(deniedPermissions.toArray(new String[deniedPermissions.size()]))){
                ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), 221);
            } else {
                ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), 221);
            }
        }
    }

    /**
     * 展示权限设置对话框
     *
     * @param permissions 权限名称：定位，相机，存储空间...
     */
    public void showSettingsDialog(String permissions) {
        // The dialog is kept in a field so dismissDialogs can close it. Its "设置" button opens the
        // settings page.
        settingsDialog = new AlertDialog.Builder(activity)
                .setMessage("检测您已关闭" + permissions + "权限。\n部分功能将无法正常使用！\n为了保证功能的正常使用，请点击设置->权限管理->打开所需权限！")
                .setTitle("提示").setPositiveButton("设置", new PermissionSettingsClickListener(this))
                .setNegativeButton("取消", null).create();
        settingsDialog.show();
    }

    public void openAppSettings() {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen open as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name targets this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

}
