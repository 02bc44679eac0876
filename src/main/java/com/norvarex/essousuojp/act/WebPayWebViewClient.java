/*
 * Navigation hooks for WebPayAct. Each page start and finish is passed to handleUrl, so the return
 * URL is caught whichever callback sees it. http and https links load normally. Any other scheme
 * is handed to the system as a VIEW intent for an external app. When no app can take the intent,
 * the user sees a toast and the activity finishes as a failed payment, except on the first prompt
 * for either of the two recognised schemes.
 */
package com.norvarex.essousuojp.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.norvarex.essousuojp.util.ToastUtil;

class WebPayWebViewClient extends WebViewClient {
    final WebPayAct activity;

    WebPayWebViewClient(WebPayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.handleUrl(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.handleUrl(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts a page with a certificate error instead of showing it.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning the default result lets the WebView load web links itself.
        if (url.startsWith("http:") || url.startsWith("https:"))
            return super.shouldOverrideUrlLoading(view, url);
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,这会导致crash)
            // Each recognised scheme can trigger the install prompt only while appPromptShown is
            // false. Once it is set, even those schemes fall through to the failure branch and
            // finish the activity.
            if (url.contains("weixin") && !activity.appPromptShown) {
                Toast.makeText(activity.self, "请确定微信是否成功安装", Toast.LENGTH_SHORT).show();
                activity.appPromptShown = true;
            } else if (url.contains("mqqapi") && !activity.appPromptShown) {
                Toast.makeText(activity.self, "请确定QQ是否成功安装", Toast.LENGTH_SHORT).show();
                activity.appPromptShown = true;
            } else {
                if (url.contains("alipay")) {
                    Toast.makeText(activity.self, "只提供支付宝支付功能，操作失败", Toast.LENGTH_SHORT).show();
                }
                ToastUtil.showToast(activity.self, "支付失败");
                activity.self.finish();
            }
        }
        // Returns true on both paths, so the WebView never tries to load a non-web scheme itself.
        return true;
    }
}
