/*
 * Loads each clicked link in the same WebView and returns true, so no outside browser handles it.
 */
package com.norvarex.essousuojp.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebTestViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 链接在当前页面中打开
        view.loadUrl(url);
        return true;
    }
}
