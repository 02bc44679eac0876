/*
 * Chrome client for WebTestActivity. It logs JavaScript console messages, grants page permission
 * requests through PermissionGrantTask on the UI thread, and drives the activity's progress bar.
 * JavaScript alerts, confirms and timeouts keep their default handling.
 */
package com.norvarex.essousuojp.act;

import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebTestChromeClient extends WebChromeClient {
    final WebTestActivity activity;

    WebTestChromeClient(WebTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.e("啥信息", consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsTimeout() {
        return super.onJsTimeout();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // The grant is posted through runOnUiThread so the request is answered on the UI thread,
        // whichever thread delivered this callback.
        activity.runOnUiThread(new PermissionGrantTask(this, request));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is shown on every update and hidden once progress reaches 100; for example, 40
        // leaves it visible and 100 hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
        if (newProgress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
