/*
 * Robolectric tests for the in-app browser WebAct and the VIP download page WebTestActivity. Each
 * WebAct test opens the screen on URL A through open(), then calls the WebViewClient and
 * WebChromeClient the screen installed directly, as a page load would. The tests check the toolbar
 * buttons, history, reloads, link and scheme handling, page downloads and permission prompts. Req
 * is a PermissionRequest that records what the screen granted or denied.
 */
package com.norvarex.essousuojp;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.easou.search.R;
import com.norvarex.essousuojp.act.WebTestActivity;
import com.norvarex.essousuojp.presenter.WebAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Two URLs on one host. A is the start page, and B is the second history entry and the link
     * target.
     */
    static final String A = "http://127.0.0.1/a", B = "https://127.0.0.1/b";
    WebAct act;
    WebView wv;
    WebViewClient client;
    WebChromeClient chrome;

    @Test
    public void opensUrlButtonsFollowHistoryAndLoading() {
        open();
        assertEquals(A, shadowOf(wv).getLastLoadedUrl());
        assertFalse(wv.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, wv.getSettings().getMixedContentMode());
        ImageView back = act.findViewById(R.id.web_act_go_back), fwd = act.findViewById(R.id.web_act_go_forward),
                fresh = act.findViewById(R.id.web_act_fresh);
        // While a page is loading (progress 30), the progress bar is shown and the refresh button
        // turns into a stop button. Clicking it in that state must not reload.
        client.onPageStarted(wv, A, null);
        chrome.onProgressChanged(wv, 30);
        assertEquals(VISIBLE, act.findViewById(R.id.web_act_progress).getVisibility());
        assertEquals(R.drawable.browser_btn_stop, shadowOf(fresh.getDrawable()).getCreatedFromResId());
        fresh.performClick();
        assertEquals(0, shadowOf(wv).getReloadInvocations());
        chrome.onProgressChanged(wv, 100);
        assertEquals(GONE, act.findViewById(R.id.web_act_progress).getVisibility());

        // History is A then B, with B current, so back is possible and forward is not until back
        // has been taken.
        shadowOf(wv).pushEntryToHistory(A);
        shadowOf(wv).pushEntryToHistory(B);
        // onPageFinished turns the button back into refresh and updates back and forward from the
        // history. One click now reloads exactly once.
        client.onPageFinished(wv, B);
        assertEquals(R.drawable.browser_btn_fresh, shadowOf(fresh.getDrawable()).getCreatedFromResId());
        fresh.performClick();
        assertEquals(1, shadowOf(wv).getReloadInvocations());
        assertTrue(back.isEnabled() && !fwd.isEnabled());
        back.performClick();
        assertEquals(A, wv.getOriginalUrl());
        assertTrue(!back.isEnabled() && fwd.isEnabled());
        fwd.performClick();
        assertEquals(B, wv.getOriginalUrl());

        // With history, back navigates inside the WebView. Only at the first entry does it finish
        // the activity.
        act.onBackPressed();
        assertEquals(A, wv.getOriginalUrl());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    @Test
    public void linksRefererOtherSchemesMemberGamePagePermissions() {
        open();
        client.onPageFinished(wv, A);
        // The screen handles an http link itself: it loads B and sends the last finished page, A,
        // as the Referer header.
        assertTrue(client.shouldOverrideUrlLoading(wv, B));
        assertEquals(B, shadowOf(wv).getLastLoadedUrl());
        assertEquals(A, shadowOf(wv).getLastAdditionalHttpHeaders().get("Referer"));
        // A non-http scheme leaves the WebView and goes out as an ACTION_VIEW intent with the same
        // URI.
        client.shouldOverrideUrlLoading(wv, "tel:10086");
        Intent out = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " tel:10086", out.getAction() + " " + out.getDataString());

        // A game page with resource=app is reloaded with memberFlag appended only for a logged-in
        // member. Before login, the last loaded URL stays B.
        String game = "http://games.example/game/index.html?resource=app";
        client.onPageStarted(wv, game, null);
        assertEquals(B, shadowOf(wv).getLastLoadedUrl());
        MyApplication.getInstance().setLoggedIn(true);
        MyApplication.getInstance().setMemberLevel(1);
        client.onPageStarted(wv, game, null);
        assertEquals(game + "&memberFlag=1", shadowOf(wv).getLastLoadedUrl());

        // The prompt names the requested resource. Positive grants exactly what was asked, and
        // negative denies.
        Req allowed = new Req(), denied = new Req();
        chrome.onPermissionRequest(allowed);
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        chrome.onPermissionRequest(denied);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, allowed.answer);
        assertEquals("denied", denied.answer);
    }

    @Test
    public void pageDownloadIsEnqueued() {
        open();
        // On Wi-Fi, a page download is queued straight away, without the not-on-Wi-Fi confirmation
        // that WelcomeTest covers for mobile data.
        WelcomeTest.network(act, ConnectivityManager.TYPE_WIFI);
        String apk = "http://127.0.0.1/files/game.apk";
        // request() asserts that exactly one DownloadManager request exists, and its URI must be
        // the page's download URL.
        shadowOf(wv).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1);
        assertEquals(apk, shadowOf(WelcomeTest.request(act)).getUri().toString());
    }

    @Test
    public void vipDownloadPageRunsScriptsShowsProgressGrantsPermissions() {
        // The VIP download page loads originalUrl with JavaScript on, uses an indeterminate
        // progress bar, and grants a permission request without asking. Idling the main looper
        // before the check lets the grant run even if it is posted.
        Activity t = Robolectric.buildActivity(WebTestActivity.class,
                new Intent().putExtra("originalUrl", A)).setup().get();
        WebView v = t.findViewById(R.id.web_test_wv);
        assertEquals(A, shadowOf(v).getLastLoadedUrl());
        assertTrue(v.getSettings().getJavaScriptEnabled());
        shadowOf(v).getWebChromeClient().onProgressChanged(v, 50);
        assertEquals(VISIBLE, t.findViewById(R.id.web_test_progress).getVisibility());
        assertTrue(((ProgressBar) t.findViewById(R.id.web_test_progress)).isIndeterminate());
        shadowOf(v).getWebChromeClient().onProgressChanged(v, 100);
        assertEquals(GONE, t.findViewById(R.id.web_test_progress).getVisibility());
        Req r = new Req();
        shadowOf(v).getWebChromeClient().onPermissionRequest(r);
        shadowOf(getMainLooper()).idle();
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, r.answer);
    }

    /**
     * setup() runs create, start and resume, after which the clients the screen installed on its
     * WebView are taken from the shadow.
     */
    private void open() {
        act = Robolectric.buildActivity(WebAct.class, new Intent().putExtra("originalUrl", A)).setup().get();
        wv = act.findViewById(R.id.web_act_wv);
        client = shadowOf(wv).getWebViewClient();
        chrome = shadowOf(wv).getWebChromeClient();
    }

    /**
     * Clicks a button of the latest alert, then runs the main looper so the click's effects happen
     * before asserting.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Asks for one resource. grant records the first resource granted, and deny records "denied".
     */
    static class Req extends PermissionRequest {
        String answer;
        public Uri getOrigin() { return Uri.parse(B); }
        public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
        public void grant(String[] r) { answer = r[0]; }
        public void deny() { answer = "denied"; }
    }
}
