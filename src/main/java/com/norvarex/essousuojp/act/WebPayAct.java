/*
 * Shows a payment page passed in the originalUrl extra, and sees every page start and finish
 * through WebPayWebViewClient. When a URL with the return prefix appears, handleUrl reads its
 * status parameter once. On success it fetches the order from the pay service using the in-memory
 * token, then WebPayOrderCallback and WebPayUserCallback update the member and finish with result
 * 10101. Fail or any other status finishes immediately.
 */
package com.norvarex.essousuojp.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.easou.search.R;
import com.norvarex.essousuojp.AppConstants;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.net.RetrofitFactory;
import com.norvarex.essousuojp.net.api.SearchApi;
import com.norvarex.essousuojp.util.ToastUtil;
import com.norvarex.essousuojp.util.UrlParamParser;

import retrofit2.converter.gson.GsonConverterFactory;

public class WebPayAct extends Activity {
    private WebView webView;
    /**
     * Starts at 0 and becomes 1 after the first return URL is handled, so the start and finish
     * callbacks for that same URL act only once.
     */
    private int payState;
    private Intent intent;
    private int payType = 1;

    /**
     * self lets WebPayWebViewClient show toasts and finish through this activity; appPromptShown
     * limits the missing-app prompt to one showing.
     */
    WebPayAct self;
    boolean appPromptShown;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setInitialScale(30);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new WebPayWebViewClient(this));
    }

    final void handleUrl(String url){
        // Every page without the return prefix passes through untouched.
        if (!url.startsWith("http://number.com/"))return;
        String status = UrlParamParser.getParam(url, "status");
        if (payState == 0) {
            if ("success".equals(status)) {
                ToastUtil.showToast(this, "支付成功");
                String token = MyApplication.getInstance().getToken();
                SearchApi searchApi = RetrofitFactory
                        .getRetrofit(AppConstants.PAY_SERVICE_URL, GsonConverterFactory.create())
                        .create(SearchApi.class);
                searchApi.getOrder(token).enqueue(new WebPayOrderCallback(this));
            } else if ("fail".equals(status)) {
                ToastUtil.showToast(this, "支付失败");
                finish();
            } else {
                ToastUtil.showToast(this, "支付异常");
                finish();
            }
            payState = 1;
        }
        // After the first return URL, webView is null, so later calls only check payState and
        // leave the page alone.
        if (webView != null) {
            webView.stopLoading();
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pay);
        self = this;

        webView = (WebView) findViewById(R.id.web_pay_wv);
        initWebView();
        payState = 0;

        intent = getIntent();
        // A missing extra gives null here, and that value is passed straight to loadUrl.
        final String url = intent.getStringExtra("originalUrl");
        // Defaults to 2000 when the intent carries no type extra.
        payType = intent.getIntExtra("type", 2000);

        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
