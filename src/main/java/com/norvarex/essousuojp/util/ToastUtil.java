/*
 * Shows a toast with the given text. show, showToast and showShort all give the same short toast,
 * and showLong gives a long one.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        showShort(context, message);
    }

    public static void showToast(Context context, String message) {
        showShort(context, message);
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
