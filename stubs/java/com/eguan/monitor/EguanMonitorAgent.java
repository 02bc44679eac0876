/*
 * Each call here is empty; nothing gets reported.
 */
package com.eguan.monitor;

import android.content.Context;

/**
 * Stand-in for the analytics SDK: it records nothing.
 */
public class EguanMonitorAgent {
    private static final EguanMonitorAgent instance = new EguanMonitorAgent();

    public static EguanMonitorAgent getInstance() {
        return instance;
    }

    public void initEguan(Context context, String appKey, String channel) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onKillProcess(Context context) {
    }
}
