/*
 * Runnable that grants a WebView permission request every resource it asked for;
 * WebTestChromeClient passes it to runOnUiThread.
 */
package com.norvarex.essousuojp.act;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.PermissionRequest;

class PermissionGrantTask implements Runnable {
    final WebTestChromeClient chromeClient;
    final PermissionRequest request;

    PermissionGrantTask(WebTestChromeClient chromeClient, PermissionRequest request) {
        this.chromeClient = chromeClient;
        this.request = request;
    }

    /**
     * PermissionRequest only exists from API 21 onward, which is why this method carries the
     * target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void run() {
        request.grant(request.getResources());
    }
}
