/*
 * Built-in browser screen: the view loads the intent's originalUrl, the toolbar buttons refresh or
 * stop, go back and go forward, downloads the page starts are passed to DownloadHelper, and Back
 * steps through the page history before closing the screen.
 */
package com.norvarex.essousuojp.presenter;

import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;

import com.easou.search.R;
import com.example.alex.mvplibrary.presenter.MvpBaseAct;
import com.norvarex.essousuojp.model.MJpModel;
import com.norvarex.essousuojp.util.DownloadHelper;
import com.norvarex.essousuojp.view.WebActView;

/**
 * 内置浏览器，打开intent中的originalUrl
 */
public class WebAct extends MvpBaseAct<WebActView, MJpModel> implements View.OnClickListener, DownloadListener {

    @Override
    public void initAfterView(Bundle savedInstanceState) {
        super.initAfterView(savedInstanceState);
        view.loadUrl(getIntent().getStringExtra("originalUrl"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_act_fresh:
                view.refreshOrStop();
                break;
            case R.id.web_act_go_back:
                view.goBack();
                break;
            case R.id.web_act_go_forward:
                view.goForward();
                break;
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; the user agent, disposition, MIME type and length are ignored
        // here.
        DownloadHelper.getInstance().download(this, url);
    }

    @Override
    public void onBackPressed() {
        // 网页能后退则后退，否则关闭页面
        if (view.canGoBack()) {
            view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.release();
    }
}
