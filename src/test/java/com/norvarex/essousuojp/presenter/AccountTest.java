/*
 * Tests the account screens against the stub server: the left menu's login and logout, SMS-code
 * login, the user center and its VIP display, and avatar choice. Each test starts a fresh
 * StubServer. Tests either fake a finished login through logIn or drive the real login screen.
 * They then check the state stored on the MyApplication singleton and the screens each click
 * starts. Activities started by a click are read back from the shadow's queue of started intents,
 * and a test that needs the next screen running builds it from that intent.
 */
package com.norvarex.essousuojp.presenter;

import static com.norvarex.essousuojp.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.easou.search.R;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.act.WebTestActivity;
import com.norvarex.essousuojp.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Left menu, login, user center and avatar choice, the stand-in server answering. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * Started again before each test, so codes and levels set on it do not carry over between
     * tests.
     */
    private StubServer server;
    private MyApplication app;

    @Before
    public void setUp() {
        // Started first so any request the activities make is answered from the first call.
        server = StubServer.start();
        app = MyApplication.getInstance();
    }

    /** What a login stores. */
    private void logIn(String phone, int level, int type) {
        // Sets the same four fields the real login stores, so a test can begin logged in without
        // the SMS round trip; the stub server still knows nothing of the account unless setLevel
        // is called.
        app.setAccount(phone);
        app.setLoggedIn(true);
        app.setMemberLevel(level);
        app.setUserType(type);
    }

    /**
     * Pops the oldest started intent and checks its target class. It returns the intent so callers
     * can read extras or build the started activity from it. With nothing queued the intent is
     * null and the test fails on getComponent.
     */
    private static Intent started(Activity a, Class<?> expected) {
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), it.getComponent().getClassName());
        return it;
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Maps a view's visibility to one letter so four views compare as one string: VISIBLE 0 / 4 =
     * 0 gives V, INVISIBLE 4 / 4 = 1 gives I, GONE 8 / 4 = 2 gives G.
     */
    private static String vis(Activity a, int id) {
        return String.valueOf("VIG".charAt(a.findViewById(id).getVisibility() / 4));
    }

    /** Waits for the avatar picture of the colour given (assets img/N.png are plain colours). */
    private static void avatar(ImageView v, int colour) {
        // The image loads off the main thread, so this polls. getCurrent reaches the layer
        // actually shown, and the top-left pixel is compared because each picture is one flat
        // colour.
        waitUntil(() -> v.getDrawable().getCurrent() instanceof GlideBitmapDrawable
                && ((GlideBitmapDrawable) v.getDrawable().getCurrent()).getBitmap().getPixel(0, 0) == colour);
    }

    /**
     * A RecyclerView creates no view holders until measured and laid out. Without this pass
     * findViewHolderForAdapterPosition returns null. 480 by 2000 pixels is tall enough for every
     * row of the avatar grid.
     */
    private static View item(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void leftMenuOffersLoginOrTheAccountAndLogsOut() {
        // setup runs create through resume, so the left menu exists but is closed.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View login = main.findViewById(R.id.fg_left_login);
        assertFalse(login.isShown());
        // Clicking the top-left avatar opens the menu; logged out, only the login entry shows.
        main.findViewById(R.id.main_top_nv_img).performClick();
        assertTrue(login.isShown());
        assertFalse(main.findViewById(R.id.fg_left_user_layout).isShown());
        // Drops intents queued while the home screen started, so started sees only the login
        // click.
        shadowOf(main).clearNextStartedActivities();
        login.performClick();
        started(main, UserLoginAct.class);

        logIn("13911110001", 1, 2);
        // The menu reads login state when the activity resumes, so pausing and resuming makes it
        // show the account set just above.
        home.pause().resume();
        assertFalse(login.isShown());
        assertTrue(main.findViewById(R.id.fg_left_user_layout).isShown());
        assertEquals("13911110001", ((TextView) main.findViewById(R.id.fg_left_account)).getText().toString());
        main.findViewById(R.id.fg_left_user_center).performClick();
        started(main, UserCenterActivity.class);
        main.findViewById(R.id.fg_left_vip).performClick();
        started(main, DredgeVipAct.class);

        // Logout resets every stored field: account to empty, member level to 0 and user type to
        // -1. The menu then swaps back to the login entry.
        main.findViewById(R.id.fg_left_logout).performClick();
        assertFalse(app.isLoggedIn());
        assertEquals("", app.getAccount());
        assertEquals(0, app.getMemberLevel());
        assertEquals(-1, app.getUserType());
        assertTrue(login.isShown());
        assertFalse(main.findViewById(R.id.fg_left_user_layout).isShown());
    }

    @Test
    public void loginWithTheSmsCodeStoresWhatTheServerReturns() {
        String phone = "13911110002";
        // The stub answers a login for this phone with member level 2, which is checked after
        // login.
        server.setLevel(phone, 2);
        UserLoginAct act = Robolectric.buildActivity(UserLoginAct.class).setup().get();
        // This control shows a notice dialog about the code coming by SMS; it must be dismissed
        // before the phone field is used.
        act.findViewById(R.id.g_announce).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("验证码将以短信发送"));
        d.dismiss();

        type(act, R.id.user_login_phone, phone);
        act.findViewById(R.id.get_code).performClick();
        // The code request is asynchronous; the toast confirming it was sent is the signal to read
        // the code.
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the stub issued for this phone is typed in, so login succeeds only if the code
        // round-trips correctly.
        type(act, R.id.user_login_code, server.lastCode(phone));
        act.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the activity; the account, login flag, level 2 and user type
        // 0 then come from the server's reply.
        waitUntil(act::isFinishing);
        assertEquals(phone, app.getAccount());
        assertTrue(app.isLoggedIn());
        assertEquals(2, app.getMemberLevel());
        assertEquals(0, app.getUserType());
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongCodeStoresNothing() {
        String phone = "13911110003";
        UserLoginAct act = Robolectric.buildActivity(UserLoginAct.class).setup().get();
        // With the phone field empty, both buttons only raise the phone-missing toast,
        // synchronously, so no wait is needed.
        act.findViewById(R.id.get_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(act, R.id.user_login_phone, phone);
        act.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No code was issued for an empty phone, which shows neither click reached the server.
        assertNull(server.lastCode(""));

        act.findViewById(R.id.get_code).performClick();
        waitUntil(() -> server.lastCode(phone) != null);
        // Appending a digit makes the code differ from the issued one, so the stub rejects it.
        type(act, R.id.user_login_code, server.lastCode(phone) + "9");
        act.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code stores nothing and leaves the login screen open.
        assertFalse(app.isLoggedIn());
        assertEquals("", app.getAccount());
        assertFalse(act.isFinishing());

        // The action bar's home button is the only way out tested here, and it finishes the
        // activity.
        shadowOf(act).clickMenuItem(android.R.id.home);
        assertTrue(act.isFinishing());
    }

    @Test
    public void userCenterShowsTheAccountAndOpensItsScreens() {
        // Level 2 and user type 3 are set locally; the user center reads them without asking the
        // server.
        logIn("13911110004", 2, 3);
        UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals("13911110004", ((TextView) uc.findViewById(R.id.tv_user_mobile)).getText().toString());
        // Level 2 shows the platinum rights title.
        assertEquals("白金会员权益", ((TextView) uc.findViewById(R.id.tv_rights)).getText().toString());
        // Type 3 picks the matching avatar picture, whose flat colour is 0xff66bb6a.
        avatar(uc.findViewById(R.id.icon_user_people), 0xff66bb6a);

        // Each click queues one intent, and started pops them in click order, so the sequence of
        // asserts must follow the sequence of clicks.
        uc.findViewById(R.id.vip_buy).performClick();
        started(uc, DredgeVipAct.class);
        uc.findViewById(R.id.dradge_vip_get).performClick();
        // The get-VIP button opens the web screen with a fixed download page passed in the
        // originalUrl extra.
        assertEquals("http://g.10086.cn/miguplay/html/vipdownload/index.html?channel=40309033819",
                started(uc, WebTestActivity.class).getStringExtra("originalUrl"));
        uc.findViewById(R.id.icon_user_people).performClick();
        started(uc, UserAtvAct.class);
        // Both the avatar and the VIP-rights entry lead to the avatar choice screen.
        uc.findViewById(R.id.vip_rights_atvr).performClick();
        started(uc, UserAtvAct.class);
        uc.findViewById(R.id.vip_rights_customer_service).performClick();
        started(uc, CallServiceActivity.class);
    }

    @Test
    public void showVipLevelSetsBadgeBuyButtonAndRights() {
        // No login is set. The view's showVipLevel is called directly, and its output is checked
        // for each level in turn.
        UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // buy button, badge, detail rights, customer service; rights title; equity text's last line; badge picture
        int[] levels = {-1, 1, 2, 3, 0};
        // Each row decodes as letters from vis, then the title, then the equity text's last line.
        // For level -1, VGGV means the buy button is visible, the badge and detail rights are
        // gone, and customer service is visible, with the gold title. Level 2 gives IVVI, where
        // the buy button is invisible and customer service is invisible.
        String[] expected = {"VGGV 黄金会员权益 首页无广告", "IVGV 黄金会员权益 首页无广告", "IVVI 白金会员权益 专属头像",
                "IVVV 钻石会员权益 专属客服", "VGVV 钻石会员权益 专属客服"};
        // Levels without a badge use 0, and the loop skips the picture check for them.
        int[] badges = {0, R.drawable.icon_vip1, R.drawable.icon_vip2, R.drawable.icon_vip3, 0};
        // One activity serves every level, so each showVipLevel call must set all four views; a
        // visibility left over from the previous level would fail the next row.
        for (int i = 0; i < levels.length; i++) {
            uc.view.showVipLevel(levels[i]);
            String equity = ((TextView) uc.findViewById(R.id.dredge_vip_equity)).getText().toString();
            assertEquals(expected[i], vis(uc, R.id.vip_buy) + vis(uc, R.id.img_user_role) + vis(uc, R.id.rights)
                    + vis(uc, R.id.vip_rights_customer_service) + " " + ((TextView) uc.findViewById(R.id.tv_rights)).getText()
                    + " " + equity.substring(equity.lastIndexOf('\n') + 1));
            // The badge is compared by the top-left pixel of its bitmap, because the background
            // drawable is a different instance from the one getDrawable returns.
            if (badges[i] != 0) {
                assertEquals(((BitmapDrawable) uc.getDrawable(badges[i])).getBitmap().getPixel(0, 0),
                        ((BitmapDrawable) uc.findViewById(R.id.img_user_role).getBackground()).getBitmap().getPixel(0, 0));
            }
        }
    }

    @Test
    public void chosenAvatarIsStoredOnTheServerAndShownAtHomeAndInTheUserCenter() {
        String phone = "13911110005";
        // The stub must know this account, or the avatar change is refused as in
        // aServerFailureKeepsTheAvatar.
        server.setLevel(phone, 1);
        logIn(phone, 1, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView homeAvatar = main.findViewById(R.id.main_top_nv_img);
        // User type 0 shows the red picture on the home avatar.
        avatar(homeAvatar, 0xffef5350);
        homeAvatar.performClick();
        main.findViewById(R.id.fg_left_user_center).performClick();
        // Building from the started intent runs the same screen the click asked for, keeping the
        // controller for the later resume.
        ActivityController<UserCenterActivity> center = Robolectric.buildActivity(UserCenterActivity.class,
                started(main, UserCenterActivity.class)).setup();
        center.get().findViewById(R.id.icon_user_people).performClick();
        UserAtvAct atv = Robolectric.buildActivity(UserAtvAct.class, started(center.get(), UserAtvAct.class)).setup().get();

        RecyclerView grid = atv.findViewById(R.id.list);
        // Six avatars in three columns. The current one, type 0 at position 0, is fully opaque and
        // the others are faded to 0.4. The change button stays hidden until another avatar is
        // picked.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(1.0f, item(grid, 0).findViewById(R.id.vip_grid_img).getAlpha(), 0);
        assertEquals(0.4f, item(grid, 4).findViewById(R.id.vip_grid_img).getAlpha(), 0.01);
        assertFalse(atv.findViewById(R.id.tv_change).isShown());
        // Picking position 4 moves full opacity to it and fades the old choice, and the change
        // button appears.
        item(grid, 4).performClick();
        assertEquals(1.0f, item(grid, 4).findViewById(R.id.vip_grid_img).getAlpha(), 0);
        assertEquals(0.4f, item(grid, 0).findViewById(R.id.vip_grid_img).getAlpha(), 0.01);
        assertTrue(atv.findViewById(R.id.tv_change).isShown());

        atv.findViewById(R.id.tv_change).performClick();
        // The change waits for the server's answer; on success the screen finishes, toasts success
        // and stores user type 4.
        waitUntil(atv::isFinishing);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, app.getUserType());
        // The user center reloads the avatar on resume, so pausing and resuming it must show the
        // amber type-4 picture.
        center.pause().resume();
        avatar(center.get().findViewById(R.id.icon_user_people), 0xffffca28);
        // Another click on the home avatar must leave it showing the amber type-4 picture too.
        homeAvatar.performClick();
        avatar(homeAvatar, 0xffffca28);
    }

    @Test
    public void aServerFailureKeepsTheAvatar() {
        // No setLevel call, so the stub does not know this account and rejects the change.
        logIn("13911110006", 1, 0);
        UserAtvAct atv = Robolectric.buildActivity(UserAtvAct.class).setup().get();
        item(atv.findViewById(R.id.list), 2).performClick();
        atv.findViewById(R.id.tv_change).performClick();
        // The server's user-not-found message is toasted. The stored type stays 0 and the screen
        // stays open for another try.
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, app.getUserType());
        assertFalse(atv.isFinishing());
    }
}
