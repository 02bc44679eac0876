/*
 * Hands an APK file to the system installer through a content URI from FileUriUtils. It also reads
 * an archive's package name and compares it with an expected one.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.io.File;

/**
 * 安装包工具
 */
public class ApkUtils {

    /**
     * 调起系统安装界面
     */
    public static void openApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUriUtils.getUriForFile(context, file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 安装包的包名是否与packageName相同
     */
    public static boolean isMatchingApk(Context context, File file, String packageName) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        // A file that is not a parseable APK gives null info, which counts as no match.
        return info != null && packageName.equals(info.packageName);
    }
}
