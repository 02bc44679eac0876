/*
 * Hosts the in-app browser screen for its presenter. initViews binds the widgets, initListeners
 * installs the web settings and both web clients, and loadData gives the click and download
 * listeners to the presenter. The clients write into loading, progressBar and extraHeaders, and
 * updateButtons turns that state into back and forward enablement and a stop or refresh icon. Only
 * updateButtons and release check for a null web view; the other methods assume it still exists.
 */
package com.norvarex.essousuojp.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import com.norvarex.essousuojp.presenter.WebAct;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WebActView extends MvpBaseView<WebAct> {
    private ImageView freshButton, backButton, forwardButton;
    private WebView webView;
    /**
     * Package-private so both web clients can show and hide the bar.
     */
    ProgressBar progressBar;
    private int state;

    /**
     * The view client sets this true when a page starts and false when it finishes; it drives
     * refreshOrStop and the refresh icon.
     */
    boolean loading;
    /**
     * Headers sent with http links that the view client reloads itself. After the first finished
     * page, it holds that page's URL as Referer.
     */
    Map<String, String> extraHeaders = new HashMap<>();

    /**
     * Must run after initViews, because it dereferences webView. It enables JavaScript, DOM
     * storage and script-opened windows, and uses viewport-based layout starting at 30 percent
     * scale. From Lollipop on, secure pages may load insecure content in compatibility mode.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 启动根据html中的meta标签中的viewport来适配分辨率
        webSettings.setUseWideViewPort(true);
        webView.setInitialScale(30);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setVerticalScrollBarEnabled(true);
        //开启存储
        webSettings.setDomStorageEnabled(true);

        webView.requestFocus();
        webView.requestFocusFromTouch();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // From Jelly Bean on, file URLs are forbidden to reach any origin by a direct call. Older
        // versions look the setter up by reflection, and any failure is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        else {
            try {
                Method e = webView.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs",
                                new Class[]{Boolean.TYPE});
                if (e != null)
                    e.invoke(webView.getSettings(), false);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // 设置webViewClient
        webView.setWebViewClient(new WebActViewClient(this));
        // 设置webViewChromeClient
        webView.setWebChromeClient(new WebActChromeClient(this));
    }

    /**
     * 更新UI中的back/forward按钮使用情况
     */
    final void updateButtons() {
        // Returns quietly after release, when the web view has been cleared.
        if (webView == null) return;
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
        // Shows the stop icon while a page is loading and the refresh icon otherwise.
        freshButton.setImageResource(loading ? R.drawable.browser_btn_stop : R.drawable.browser_btn_fresh);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        state = 0;
    }

    /**
     * The web settings and clients are installed here, which requires the views to be bound
     * already.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        initWebSettings();
    }

    public void loadUrl(String url){
        webView.loadUrl(url);
    }

    /**
     * The presenter handles clicks on all three buttons and acts as the download listener for the
     * web view.
     */
    @Override
    public void loadData() {
        super.loadData();
        freshButton.setOnClickListener(presenter);
        backButton.setOnClickListener(presenter);
        forwardButton.setOnClickListener(presenter);
        webView.setDownloadListener(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        freshButton = findViewById(R.id.web_act_fresh);
        backButton = findViewById(R.id.web_act_go_back);
        forwardButton = findViewById(R.id.web_act_go_forward);
        webView = findViewById(R.id.web_act_wv);
        progressBar = findViewById(R.id.web_act_progress);
    }



    /**
     * Navigates and refreshes the buttons only when history allows; otherwise nothing happens.
     */
    public void goBack(){
        if (webView.canGoBack()) {
            webView.goBack();
            updateButtons();
        }
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
            updateButtons();
        }
    }

    /**
     * Uses the loading flag kept by the view client: while a page loads this stops it, and
     * otherwise it reloads.
     */
    public void refreshOrStop() {
        if (loading) {
            webView.stopLoading();
        } else {
            webView.reload();
        }
    }

    public void reload() {
        webView.reload();
    }

    /**
     * Clearing the reference makes a second call do nothing. After release, loadUrl and the
     * navigation methods fail on the null web view.
     */
    public void release(){
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
