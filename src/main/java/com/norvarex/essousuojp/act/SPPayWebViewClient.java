/*
 * Watches SPPayActivity's navigation. The success and fail redirect hosts set in the pay URL
 * become handlePayResult calls, and every other URL keeps loading in the WebView.
 */
package com.norvarex.essousuojp.act;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SPPayWebViewClient extends WebViewClient {
    final SPPayActivity activity;

    SPPayWebViewClient(SPPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts any page that has a certificate error instead of loading it.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("tag", url);
        // Matches three exact spellings per host; an https form, an added path or a query string
        // misses them and loads as an ordinary page.
        if (url.equals("www.easou.com") || url.equals("http://www.easou.com/")
                || url.equals("http://www.easou.com")) {
            activity.handlePayResult("success");
        } else if (url.equals("www.baidu.com") || url.equals("http://www.baidu.com/")
                || url.equals("http://www.baidu.com")) {
            activity.handlePayResult("fail");
        } else {
            view.loadUrl(url);
            return false;
        }
        return true;
    }
}
