/*
 * Turns a file into a Uri that can be shared, choosing the mechanism by API level, and returns
 * null for a null file.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件URI转换工具
 */
public class FileUriUtils {

    /**
     * 将文件转换为Uri（文件的地址）
     *
     * @param context 上下文对象
     * @param file 将要转换的文件
     * @return 文件对应的Uri，文件为空时返回null
     */
    public static Uri getUriForFile(Context context, File file) {
        if (file != null) {
            // From API 24 a FileProvider content URI is used. Its authority is the package name
            // plus ".fileprovider", which must match the provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return FileProvider.getUriForFile(context,context.getPackageName() + ".fileprovider", file);
            } else {
                return Uri.fromFile(file);
            }
        }
        return null;
    }
}
