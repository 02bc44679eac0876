/*
 * Reads the default display's width and height in pixels into a two-element array, width first.
 */
package com.norvarex.essousuojp.util;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具
 */
public class ScreenUtil {

    /**
     * @return {宽, 高}，单位像素
     */
    public static int[] getScreenSize(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the area apps may use and can leave out system decorations, so the
        // height may be less than the full panel.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
