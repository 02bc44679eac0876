/*
 * Tests the membership flow against StubServer. DredgeVipAct opens SPPayActivity for pay type 0,
 * or WebPayAct for 15 or 20, both with request code 10101. The pay screens report success or
 * failure by toast and store the member level the server grants, and a member can unsubscribe.
 * Each test uses its own phone number. Helpers run the main looper after clicks and use waitUntil
 * wherever an answer comes back from the server's threads.
 */
package com.norvarex.essousuojp;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.os.Looper.getMainLooper;
import static com.norvarex.essousuojp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.easou.search.R;
import com.norvarex.essousuojp.act.SPPayActivity;
import com.norvarex.essousuojp.act.WebPayAct;
import com.norvarex.essousuojp.act.WebTestActivity;
import com.norvarex.essousuojp.model.UserModel;
import com.norvarex.essousuojp.presenter.DredgeVipAct;
import com.norvarex.essousuojp.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private StubServer server;
    private MyApplication app;

    @Before
    public void setUp() {
        server = StubServer.start();
        app = MyApplication.getInstance();
    }

    @Test
    public void choosePayTypeThenOpenSpOrWebPay() {
        login("13900000101");
        DredgeVipAct act = open(false);
        // Without READ_PHONE_STATE, tapping open asks for it. A denial with request code 221 shows
        // a dialog about the phone permission instead of paying.
        click(act, R.id.dredge_vip_ok);
        assertEquals(READ_PHONE_STATE, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        act.onRequestPermissionsResult(221, new String[]{READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("电话权限"));
        // Clears what was started so far, so that started() later sees only the pay screen.
        shadowOf(act).clearNextStartedActivities();

        // Granted app-wide now, so the next tap on open goes straight to payment without asking.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        // The presenter relays radio checks to view.onPayTypeChecked: 20 gives 2, 15 gives 1, and
        // the phone-bill radio gives 0.
        click(act, R.id.dredge_vip_pay_20);
        assertEquals(2, act.view.getPayType());
        click(act, R.id.dredge_vip_pay_15);
        assertEquals(1, act.view.getPayType());
        click(act, R.id.dredge_vip_pay_sp);
        assertEquals(0, act.view.getPayType());
        click(act, R.id.dredge_vip_ok);
        IntentForResult sp = started(act);
        assertEquals(SPPayActivity.class.getName(), sp.intent.getComponent().getClassName());
        assertEquals(10101, sp.requestCode);

        click(act, R.id.dredge_vip_pay_15);
        click(act, R.id.dredge_vip_ok);
        IntentForResult web = started(act);
        assertEquals(WebPayAct.class.getName(), web.intent.getComponent().getClassName());
        assertEquals(10101, web.requestCode);
        // Pay type 1 reaches WebPayAct as the amount 15. Its page URL on the pay service carries
        // the token the server issued to this login.
        assertEquals(15, web.intent.getIntExtra("type", 0));
        assertEquals(server.lastToken(), app.getToken());
        assertEquals(AppConstants.PAY_SERVICE_URL + "page?token=" + app.getToken(), web.intent.getStringExtra("originalUrl"));

        // receiveResult passes 10101 as the result code, which the pay screens set on success, and
        // that finishes the membership screen.
        shadowOf(act).receiveResult(web.intent, 10101, null);
        assertTrue(act.isFinishing());
    }

    @Test
    public void spPaySuccessStoresTheServersLevel() {
        login("13900000102");
        DredgeVipAct act = open(true);
        click(act, R.id.dredge_vip_ok);
        Intent it = started(act).intent;
        // spPay feeds one redirect to the SP screen, and this target counts as success.
        SPPayActivity sp = spPay(it, "www.easou.com");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The SP screen finishes only after the server's answer, so the test waits. It then
        // returns 10101, and the level the server grants is stored.
        waitUntil(sp::isFinishing);
        assertEquals(10101, shadowOf(sp).getResultCode());
        assertEquals(1, app.getMemberLevel()); // pay.json: the SP code grants level 1

        shadowOf(act).receiveResult(it, 10101, null);
        assertTrue(act.isFinishing());
    }

    @Test
    public void webPayStoresNothingUntilTheOrderIsPaid() {
        login("13900000103");
        DredgeVipAct act = open(true);
        click(act, R.id.dredge_vip_pay_20);
        click(act, R.id.dredge_vip_ok);
        Intent it = started(act).intent;
        assertEquals(20, it.getIntExtra("type", 0));

        WebPayAct unpaid = webPay(it);
        // The success redirect shows the success toast, but the order is not yet paid on the
        // server, so nothing else follows.
        redirect(unpaid, "http://number.com/?status=success");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Waits a full second, idling the looper meanwhile, to show that the screen stays open and
        // the level stays 0.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(unpaid.isFinishing());
        assertEquals(0, app.getMemberLevel());

        // Once the server marks the order paid, a fresh WebPayAct built from the same intent
        // finishes with 10101 and stores level 3.
        server.markPaid(app.getToken());
        WebPayAct paid = webPay(it);
        redirect(paid, "http://number.com/?status=success");
        waitUntil(paid::isFinishing);
        assertEquals(10101, shadowOf(paid).getResultCode());
        assertEquals(3, app.getMemberLevel()); // pay.json: an order of 20 grants level 3

        shadowOf(act).receiveResult(it, 10101, null);
        assertTrue(act.isFinishing());
    }

    @Test
    public void failedPaymentsCloseAndKeepTheLevel() {
        login("13900000104");
        DredgeVipAct act = open(true);
        click(act, R.id.dredge_vip_ok);
        // Any other redirect counts as failure. The toast reports it, and the SP screen finishes
        // at once.
        SPPayActivity sp = spPay(started(act).intent, "www.baidu.com");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sp.isFinishing());

        click(act, R.id.dredge_vip_pay_15);
        click(act, R.id.dredge_vip_ok);
        Intent it = started(act).intent;
        // checkActivities(true) makes startActivity throw when no app resolves the intent, so the
        // pay app's scheme cannot be opened.
        shadowOf(app).checkActivities(true);
        WebPayAct noApp = webPay(it);
        WebView wv = noApp.findViewById(R.id.web_pay_wv);
        // The screen catches that: it claims the URL, shows the install hint and stays open.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "weixin://wap/pay?prepayid=1"));
        assertEquals("请确定微信是否成功安装", ShadowToast.getTextOfLatestToast());
        assertFalse(noApp.isFinishing());

        WebPayAct failed = webPay(it);
        // A fail status finishes WebPayAct with the failure toast. The level stays 0 and the
        // membership screen stays open.
        redirect(failed, "http://number.com/?status=fail");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        assertEquals(0, app.getMemberLevel());
        assertFalse(act.isFinishing());
    }

    @Test
    public void memberUnsubscribes() {
        login("13900000105");
        // Makes this phone a member first, with an SP payment started outside DredgeVipAct, then
        // waits for level 1.
        spPay(new Intent(app, SPPayActivity.class), "www.easou.com");
        waitUntil(() -> app.getMemberLevel() == 1);
        DredgeVipAct act = open(true);
        Button ok = act.findViewById(R.id.dredge_vip_ok);
        // The label comes from the level at loadData, so a member sees the unsubscribe label.
        assertEquals("立即退订", ok.getText().toString());

        click(act, R.id.dredge_vip_ok);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = ask.findViewById(android.R.id.message);
        // For a member, tapping the button asks for confirmation first.
        assertTrue(message.getText().toString().endsWith("确定退订会员？"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).runOneTask(); // the click only, before the server's answer can come in
        // Confirming shows a separate loading dialog that closes when the server answers. After
        // that the level is 0, a success toast shows, and the button offers to open again.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != ask && loading.isShowing());
        waitUntil(() -> !loading.isShowing());
        assertEquals(0, app.getMemberLevel());
        assertEquals("退订成功", ShadowToast.getTextOfLatestToast());
        assertEquals("立即开通", ok.getText().toString());

        // paid again while the screen still offers to open
        spPay(new Intent(app, SPPayActivity.class), "www.easou.com");
        waitUntil(() -> app.getMemberLevel() == 1);
        // The label still offers to open, but with level 1 now current, the tap reports an
        // existing member instead of starting a payment.
        click(act, R.id.dredge_vip_ok);
        assertEquals("您已经是会员了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getVipWhenLoggedInAndCancelAndBackClose() {
        // Not logged in: the VIP download entry starts nothing, and cancel closes the screen.
        DredgeVipAct out = open(true);
        click(out, R.id.dradge_vip_get);
        assertNull(shadowOf(out).getNextStartedActivity());
        click(out, R.id.dredge_vip_cancel);
        assertTrue(out.isFinishing());

        login("13900000106");
        DredgeVipAct in = open(true);
        // Logged in: the entry opens WebTestActivity on a vipdownload URL, and the toolbar's home
        // arrow also closes the screen.
        click(in, R.id.dradge_vip_get);
        Intent it = shadowOf(in).getNextStartedActivity();
        assertEquals(WebTestActivity.class.getName(), it.getComponent().getClassName());
        assertTrue(it.getStringExtra("originalUrl").contains("vipdownload"));
        shadowOf(in).clickMenuItem(android.R.id.home);
        assertTrue(in.isFinishing());
    }

    /** A phone the server knows (the login's code request registers it), logged in on the app. */
    private void login(String phone) {
        // A one-slot array carries the callback's answer out of the lambda. Any answer ends the
        // wait, success or not.
        Object[] answer = new Object[1];
        new UserModel().getCode(phone, r -> answer[0] = r);
        waitUntil(() -> answer[0] != null);
        app.setAccount(phone);
        app.setLoggedIn(true);
    }

    /**
     * The permission is granted app-wide before setup. With false nothing is granted here, though
     * a grant made earlier in the same test still holds.
     */
    private DredgeVipAct open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(READ_PHONE_STATE);
        }
        return Robolectric.buildActivity(DredgeVipAct.class, new Intent(app, DredgeVipAct.class)).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so that handlers and dialogs posted by the click run before the
        // assertions.
        shadowOf(getMainLooper()).idle();
    }

    private static IntentForResult started(Activity activity) {
        IntentForResult[] next = new IntentForResult[1];
        // Polls with waitUntil, which also runs the looper, until a start for result is recorded.
        // Each call consumes one recorded start.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** The billing page can't load here: its redirect goes through the WebViewClient the screen set. */
    private static SPPayActivity spPay(Intent intent, String redirect) {
        SPPayActivity sp = Robolectric.buildActivity(SPPayActivity.class, intent).setup().get();
        // The WebView is found as the first child of the content frame.
        WebView wv = (WebView) ((ViewGroup) sp.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, redirect);
        return sp;
    }

    private static WebPayAct webPay(Intent intent) {
        return Robolectric.buildActivity(WebPayAct.class, intent).setup().get();
    }

    private static void redirect(WebPayAct pay, String url) {
        WebView wv = pay.findViewById(R.id.web_pay_wv);
        // The pay screen reads the outcome from a URL the page starts loading, so redirects are
        // fed in through onPageStarted.
        shadowOf(wv).getWebViewClient().onPageStarted(wv, url, null);
    }
}
