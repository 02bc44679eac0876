/*
 * Tests the home screen's header and top buttons: date, city, weather and air, the background
 * stepper, the service and refresh gates, search text, the back key and network changes. The
 * Home.Geo shadow makes every Geocoder answer with Home.Geo.city. Home.locate sets that city,
 * grants the location permissions and runs the scan span. The city first comes from the server and
 * is replaced once a device fix resolves.
 */
package com.norvarex.essousuojp.presenter;

import static com.norvarex.essousuojp.AppTestSupport.waitUntil;
import static com.norvarex.essousuojp.presenter.Home.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.res.Configuration;
import android.net.*;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.widget.*;

import com.easou.search.R;
import com.google.gson.Gson;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.MWeatherBean;
import com.norvarex.essousuojp.data.IconIds;
import com.norvarex.essousuojp.util.DateWeekFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

/** The home screen's header and top buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Home.Geo.class)
public class MainHeaderTest {
    /**
     * Header text views read by most tests.
     */
    static final int WEATHER = R.id.main_top_weather_tv, AIR = R.id.main_top_air_quality_tv, CITY = R.id.main_top_city_tv;

    @Test
    public void headerShowsDateServerCityThenDeviceCity() {
        MainActivity m = start(null, 0);
        // The weather text fills when the server's first answer arrives.
        waitUntil(() -> text(m, WEATHER).length() > 0);
        assertEquals(DateWeekFormatter.getCurrentDateWeek(), text(m, R.id.main_top_date_tv));
        assertEquals("上海", text(m, CITY));
        // With no fix, the location step ends in a toast saying no valid location basis was found,
        // and the server city stays.
        locate(m, null);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("无法获取有效定位依据"));
        // With a fix in this city, the header switches to its city and weather.
        locate(m, "深圳");
        waitUntil(() -> text(m, WEATHER).equals("晴 25~30°C"));
        assertEquals("深圳", text(m, CITY));
        // A new home screen starts from the server city and its weather.
        MainActivity later = start(null, 0);
        waitUntil(() -> text(later, WEATHER).equals("多云/晴 21~28°C"));
        assertEquals("上海", text(later, CITY));
        // Permissions, the last known fix and Geo.city are still set, so after the one-second span
        // this screen also resolves the device city.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> text(later, WEATHER).equals("晴 25~30°C"));
        assertEquals("深圳", text(later, CITY));
    }

    @Test
    public void weatherAndAirOfTheCity() {
        MainActivity m = start(null, 0);
        waitUntil(() -> text(m, AIR).length() > 0);
        // Different day and night weather are joined with a slash, followed by the low-to-high
        // range.
        assertEquals("多云/晴 21~28°C", text(m, WEATHER));
        assertEquals("PM2.5 35 优", text(m, AIR));
        // The stub has no weather or air for this city, so both fields show their failure texts.
        locate(m, "杭州");
        waitUntil(() -> text(m, AIR).equals("PM2.5 未知"));
        assertEquals("获取天气失败", text(m, WEATHER));
    }

    @Test
    public void weatherFormsForNightOnlyAndOneTemperature() {
        MainActivity m = start(null, 0);
        // With only night weather, that word is used. The range puts the lower number first: 25°C
        // / 18°C becomes 18~25.
        m.view.showWeather(weather("{'night':'阴','temperature':'25°C / 18°C'}"));
        assertEquals("阴 18~25°C", text(m, WEATHER));
        // Equal day and night give one word, and a single temperature is shown as given.
        m.view.showWeather(weather("{'dayTime':'晴','night':'晴','temperature':'30°C'}"));
        assertEquals("晴 30°C", text(m, WEATHER));
    }

    private static MWeatherBean weather(String day) {
        // Wraps one day in the result and future nesting the weather bean expects.
        return new Gson().fromJson("{'result':[{'future':[" + day + "]}]}", MWeatherBean.class);
    }

    @Test
    public void memberStepsBackgroundCallsServiceAndOpensMenu() {
        // Logged in at level 3, so both the refresh and service buttons work.
        MainActivity m = start("13900000401", 3);
        ImageView bg = m.findViewById(R.id.main_top_bg);
        // Each refresh steps the background once, starting at index 0. Click i shows iconIds[i %
        // 5], so the fifth click wraps to index 0.
        for (int i = 1; i <= 5; i++) {
            m.findViewById(R.id.main_top_refresh).performClick();
            assertEquals(IconIds.iconIds[i % 5], shadowOf(bg.getDrawable()).getCreatedFromResId());
        }
        m.findViewById(R.id.main_top_service).performClick();
        Intent it = shadowOf(m).getNextStartedActivity();
        assertEquals(CallServiceActivity.class.getName(), it.getComponent().getClassName());
        // The service screen starts the dialer with the service number as soon as it is created.
        CallServiceActivity call = Robolectric.buildActivity(CallServiceActivity.class, it).create().get();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + m.getString(R.string.service_number), dial.getDataString());
        // The avatar toggles the left menu open and then closed.
        m.findViewById(R.id.main_top_nv_img).performClick();
        assertTrue(m.findViewById(R.id.fg_left_account).isShown());
        m.findViewById(R.id.main_top_nv_img).performClick();
        assertFalse(m.findViewById(R.id.fg_left_account).isShown());
    }

    @Test
    public void refreshAndServiceGates() {
        MainActivity m = start(null, 0);
        MyApplication app = MyApplication.getInstance();
        // Clears intents from startup so the final null check covers only these clicks.
        shadowOf(m).clearNextStartedActivities();
        // Logged out, both buttons only toast that the user is not logged in.
        click(m, R.id.main_top_refresh, "您没有登录");
        click(m, R.id.main_top_service, "您没有登录");
        app.setLoggedIn(true);
        app.setAccount("13900000402");
        // Logged in at level 0, refresh says the user is not a VIP.
        click(m, R.id.main_top_refresh, "您不是VIP");
        app.setMemberLevel(2);
        // Level 2 is still refused by the service button, which asks for diamond membership.
        click(m, R.id.main_top_service, "您不是钻石会员！");
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    private static void click(MainActivity m, int id, String toast) {
        m.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchTextFollowsTheHeaderAndEitherButtonSearches() {
        MainActivity m = start(null, 0);
        EditText top = m.findViewById(R.id.main_top_ed), tool = m.findViewById(R.id.main_tool_ed);
        AppBarLayout bar = m.findViewById(R.id.main_appbar);
        top.setText("天气");
        // Collapsing the app bar moves the search text from the header field into the toolbar
        // field and empties the header one.
        bar.setExpanded(false, false);
        idle();
        assertEquals("", top.getText().toString());
        assertEquals("天气", tool.getText().toString());
        search(m, R.id.main_tool_ed_search);
        // Expanding moves it back, and either search button starts the search list with the text.
        bar.setExpanded(true, false);
        idle();
        assertEquals("天气", top.getText().toString());
        search(m, R.id.main_top_ed_search);
    }

    private static void search(MainActivity m, int button) {
        m.findViewById(button).performClick();
        Intent it = shadowOf(m).getNextStartedActivity();
        assertEquals(SearchListAct.class.getName(), it.getComponent().getClassName());
        assertEquals("天气", it.getStringExtra("searchTitle"));
    }

    @Test
    public void backClosesMenuThenWarnsThenLeaves() throws InterruptedException {
        MainActivity m = start(null, 0);
        m.findViewById(R.id.main_top_nv_img).performClick();
        // The first back press only closes the menu, with no toast.
        m.onBackPressed();
        assertFalse(m.findViewById(R.id.fg_left_login).isShown());
        assertEquals(0, ShadowToast.shownToastCount());
        m.onBackPressed();
        assertEquals("再按一次退出 星河浏览！", ShadowToast.getTextOfLatestToast());
        // Waits past the exit window so the third press warns again rather than exiting.
        Thread.sleep(2100);
        m.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        // The next press calls System.exit. This manager turns that into an exception carrying the
        // status. It permits all other permission checks so the manager can be removed again.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            m.onBackPressed();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The activity is finished before exit is called.
        assertTrue(m.isFinishing());
    }

    @Test
    public void networkLossWarnsRegainReloadsAndRotationKeepsCity() {
        ActivityController<MainActivity> c = build(null, 0).setup();
        MainActivity m = c.get();
        waitUntil(() -> text(m, WEATHER).length() > 0);
        ConnectivityManager cm = (ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network, the connectivity broadcast raises the disconnect toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        m.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("网络连接已断开", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(net);
        ((android.widget.TextView) m.findViewById(WEATHER)).setText("");
        m.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> text(m, WEATHER).equals("多云/晴 21~28°C"));
        Configuration land = new Configuration(m.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotation recreates the activity. The new instance keeps the city text but starts with
        // empty weather.
        MainActivity turned = c.configurationChange(land).get();
        assertNotSame(m, turned);
        assertEquals("上海", text(turned, CITY));
        assertEquals("", text(turned, WEATHER));
    }
}
