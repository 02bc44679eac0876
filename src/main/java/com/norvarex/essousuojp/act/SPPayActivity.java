/*
 * Runs an external web payment in a full-screen WebView built in code. onCreate builds a
 * five-character random tag, embeds it together with the stored account into the pay URL, and
 * installs SPPayWebViewClient. That client maps the success and fail redirects onto
 * handlePayResult. On success the search API is asked to update the member, and
 * SPPayResultCallback stores the new level and finishes the activity. Fail, or any other status,
 * finishes immediately.
 */
package com.norvarex.essousuojp.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.webkit.WebView;

import com.eguan.monitor.EguanMonitorAgent;
import com.norvarex.essousuojp.AppConstants;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.net.RetrofitFactory;
import com.norvarex.essousuojp.net.api.SearchApi;
import com.norvarex.essousuojp.util.ToastUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public class SPPayActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Pool of 51 single-character strings; each draw in onCreate picks one uniformly at random.
     */
    private String[] randomChars = {
            "q", "Q", "w", "W", "e", "2", "E", "R", "r",
            "T", "t", "Y", "y", "3", "O", "o", "P", "p",
            "A", "a", "D", "d", "F", "f", "4", "G", "g",
            "H", "h", "J", "j", "K", "k", "L", "l", "Z",
            "z", "X", "x", "5", "C", "c", "V", "v", "B",
            "b", "N", "n", "M", "m", "1"};

    /**
     * A success status keeps the activity open until SPPayResultCallback finishes it, which
     * happens only on result code 1. "fail" and every other value close the activity immediately
     * with a toast.
     */
    void handlePayResult(String status){
        if ("success".equals(status)) {
            ToastUtil.showToast(this, "支付成功");
            // 更新等级
            SearchApi searchApi = RetrofitFactory.getRetrofit(AppConstants.ROOT_URL, GsonConverterFactory.create()).create(SearchApi.class);
            searchApi.updateMember(MyApplication.getInstance().getAccount(), "1000").enqueue(new SPPayResultCallback(this));
        } else if ("fail".equals(status)) {
            ToastUtil.showToast(this, "支付失败");
            finish();
        } else {
            ToastUtil.showToast(this, "支付异常");
            finish();
        }
        // Stops the page so it does not keep loading the redirect target that triggered this call.
        if (webView != null) {
            webView.stopLoading();
        }
    }


    @Override
    public void onBackPressed() {
        // Steps back one history entry but still leaves through super. Clearing webView makes
        // later handlePayResult and onDestroy calls skip it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
        webView = null;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set; setContentView comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置web视图
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);

        // A 30 percent initial scale, together with the wide viewport, fits a desktop-width pay
        // page on the screen.
        webView.setInitialScale(30);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.requestFocusFromTouch();
        StringBuilder stringBuilder = new StringBuilder();
        // i takes the values 0 through 4, giving five characters. For example, drawn indices 0, 1,
        // 4, 5 and 8 build the tag qQe2r.
        for(int i = 0; i <= 4; ++i) {
            // Math.random() lies in [0,1), so the product stays below 51 and the truncated index
            // falls in 0..50.
            int request = (int)(Math.random() * (double)this.randomChars.length);
            stringBuilder.append(this.randomChars[request]);
        }
        String url = "https://g.10086.cn:5443/h5pay/api/ygPay?" +
                "spCode=YOUR_SP_CODE&channelCode=YOUR_CHANNEL_CODE&serviceID=YOUR_SERVICE_ID&webId=#####" +
                "&productDescribe=%E5%92%AA%E5%92%95%E5%AE%9C%E6%90%9C%E6%90%9C%E7%B4%A2%E9%BB%84%E9%87%91%E4%BC%9A%E5%91%98" +
                "&monthStatus=1&redirectURL=www.easou.com&failRedirectURL=www.baidu.com";
        // Replaces the ##### marker with ys + tag + es + account. For example, tag qQe2r and
        // account u01 give ysqQe2resu01; an empty account leaves ysqQe2res.
        url = url.replace("#####", "ys" + stringBuilder.toString() + "es" + MyApplication.getInstance().getAccount());
        webView.loadUrl(url);
        setContentView(this.webView);
        webView.setWebViewClient(new SPPayWebViewClient(this));
        webView.setWebChromeClient(new SPPayChromeClient(this));
    }

    @Override
    protected void onDestroy() {
        // Guards against a null field, because onBackPressed may already have cleared it.
        if (webView != null) {
            webView.stopLoading();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are both reported to the monitoring agent so it can track time spent on
        // this screen.
        EguanMonitorAgent.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EguanMonitorAgent.getInstance().onResume(this);
    }
}
