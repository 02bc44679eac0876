/*
 * Activity that opens the URL from the "originalUrl" intent extra in a JavaScript-enabled WebView.
 * WebTestViewClient keeps followed links inside that view, and the back key walks the WebView
 * history before it leaves the screen.
 */
package com.norvarex.essousuojp.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.easou.search.R;

public class WebTestActivity extends AppCompatActivity {
    private WebView webView;
    ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Back steps through page history first, and the activity closes only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test);
        webView = findViewById(R.id.web_test_wv);
        progressBar = findViewById(R.id.web_test_progress);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebTestViewClient());
        webView.setWebChromeClient(new WebTestChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("originalUrl"));
    }
}
