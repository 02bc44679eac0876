package com.baidu.location;

/**
 * Stand-in for the positioning SDK's listener.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int state);
}
