/*
 * Reacts to connectivity changes for MainActivity: a connected event reloads the weather, and a
 * disconnected one shows a toast. Every event triggers one of these, so repeated connected events
 * reload the weather each time.
 */
package com.norvarex.essousuojp.presenter;

import com.norvarex.essousuojp.sys.broadcast.ConnectionChangeReceiver;
import com.norvarex.essousuojp.util.ToastUtil;

class NetworkChangeListener implements ConnectionChangeReceiver.NetworkListener {

    final MainActivity activity;

    NetworkChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        if (connected) {
            activity.loadWeather();
        } else {
            ToastUtil.showShort(activity, "网络连接已断开");
        }
    }
}
