/*
 * Passes every broadcast it receives to one NetworkListener as a single connected flag from
 * NetworkUtils.isNetworkAvailable. It does not check the intent's action, so the filter it is
 * registered with decides what triggers it.
 */
package com.norvarex.essousuojp.sys.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvarex.essousuojp.util.NetworkUtils;

/**
 * 网络变化监听
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    private final NetworkListener listener;

    public ConnectionChangeReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onNetworkChanged(NetworkUtils.isNetworkAvailable(context));
    }

    public interface NetworkListener {
        void onNetworkChanged(boolean connected);
    }
}
