/*
 * Steers navigation inside the web screen. Links starting with http load in place with the owner's
 * extra headers, and other schemes go to an outside activity. Page start and finish update the
 * owner's loading flag, button state and stored Referer, and errors hide the progress bar.
 */
package com.norvarex.essousuojp.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvarex.essousuojp.MyApplication;

class WebActViewClient extends WebViewClient {

    final WebActView owner;

    WebActViewClient(WebActView owner) {
        this.owner = owner;
    }

    /**
     * Returning true means the web view never loads the link on its own. Links starting with http
     * are reloaded here, carrying the last finished page as Referer. Any other scheme, such as a
     * tel link, becomes a view intent with the new-task flag, and if starting it throws, the
     * exception is only logged.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http")) {

            view.loadUrl(url, owner.extraHeaders);
        } else {
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.presenter.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                if (url.startsWith("#")) {


                    String fallbackUrl = "http://" + url;
                }
            }
        }
        return true;
    }

    /**
     * 会员登录后访问游戏页时改为加载带memberFlag参数的地址
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        System.out.println("url = " + url);
        // Only the exact game address matches, and the superclass call is skipped for it. For a
        // logged-in user at member level 1 or higher, loading the memberFlag=1 address starts a
        // new page. That address no longer matches, so it falls to the default branch.
        switch (url) {
            case "http://games.example/game/index.html?resource=app":
                if (MyApplication.getInstance().isLoggedIn() && MyApplication.getInstance().getMemberLevel() >= 1) {
                    System.out.println("onPageStarted:::url = " + "http://games.example/game/index.html?resource=app&memberFlag=1");
                    view.loadUrl("http://games.example/game/index.html?resource=app&memberFlag=1");
                }
                break;
            default:
                super.onPageStarted(view, url, favicon);
        }
        // Set on every page start, including the matched game address.
        owner.loading = true;
        owner.updateButtons();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The finished page becomes the Referer sent with the next http link handled in
        // shouldOverrideUrlLoading.
        owner.extraHeaders.put("Referer", url);
        owner.loading = false;
        owner.updateButtons();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // The chrome client hides the bar only when progress reaches 100, so an error hides it
        // here. This overload runs on API 23 and later and can fire for any failed resource, not
        // only the main page.
        if(owner.progressBar.getVisibility() == View.VISIBLE)
            owner.progressBar.setVisibility(View.GONE);;
    }
}
