/*
 * Reads the active network from ConnectivityManager to report whether there is a connection and of
 * what type. getNetworkType returns -111 for a null context, -1 when no network is active, and
 * otherwise the ConnectivityManager type constant. isNoNetwork and isWifi compare against it, so a
 * null context makes both false.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检测工具
 */
public class NetworkUtils {

    /**
     * 没有网络连接
     *
     * @param context 上下文对象
     * @return boolean
     */
    public static boolean isNoNetwork(Context context) {
        return getNetworkType(context) == -1;
    }

    /**
     * Wifi连接状态
     *
     * @param context 上下文对象
     * @return boolean
     */
    public static boolean isWifi(Context context) {
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文对象
     * @return int 网络类型对应数字
     */
    public static int getNetworkType(Context context) {
        // The -111 code keeps a null context distinct from the -1 no-network result.
        if (null == context)
            return -111;
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = mgr.getActiveNetworkInfo();
        // 没有网络连接
        if (null == netInfo) {
            return -1;
        }
        return netInfo.getType();
    }

    /**
     * 是否有网络
     *
     * @param context 上下文对象
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        // Unlike getNetworkType, this asks whether the active network is available, and returns
        // false for a null context or no active network.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo currentNetWorkInfo = manager.getActiveNetworkInfo();
            if (currentNetWorkInfo != null) {
                return currentNetWorkInfo.isAvailable();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
