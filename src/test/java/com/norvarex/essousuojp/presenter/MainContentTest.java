/*
 * Tests the home screen's content: the function grid, the banner area, the news pages that turn on
 * a timer, and the avatar in the top bar. Several tests write to ObjectCache before the activity
 * is created. They drive the lifecycle step by step to see the cached list first and the server's
 * list after. Shared helpers from Home build the screen, idle the main looper, read the url of a
 * started web screen and run a location fix.
 */
package com.norvarex.essousuojp.presenter;

import static com.norvarex.essousuojp.AppTestSupport.waitUntil;
import static com.norvarex.essousuojp.presenter.Home.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.easou.search.R;
import com.google.gson.Gson;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.*;
import com.norvarex.essousuojp.stub.StubServer;
import com.norvarex.essousuojp.util.ObjectCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.*;

/** The home screen's functions, banners, news and avatar. */
@RunWith(RobolectricTestRunner.class)
public class MainContentTest {

    @Test
    public void functionGridShowsCacheThenServerListAndOpensUrls() throws Exception {
        // Cached before create so the grid's first fill comes from the cache, not the server.
        ObjectCache.saveObject(new ArrayList<>(Arrays.asList(new Gson().fromJson("[{'name':'旧'}]", FunctionBean[].class))),
                "FUNCTION_CACHE_NAME");
        // Only create runs here, so the server list cannot have arrived when the cached count is
        // checked.
        ActivityController<MainActivity> c = build(null, 0).create();
        GridView grid = c.get().findViewById(R.id.re_function_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // The grid is measured 720 pixels wide before the column count is read. With one cached
        // item there is one column.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        assertEquals(1, grid.getNumColumns());
        // The rest of the lifecycle runs, and the server's six functions replace the cache on
        // screen and on disk; with six items the grid has four columns.
        c.start().postCreate(null).resume().visible();
        waitUntil(() -> grid.getAdapter().getCount() == 6);
        assertEquals(4, grid.getNumColumns());
        assertEquals(6, ((List<?>) ObjectCache.loadObject("FUNCTION_CACHE_NAME")).size());
        // Lets the grid lay out its children so getChildAt returns the items to click.
        idle();
        // Item 0 opens its url in the web screen.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("http://example.org/news", webUrl(c.get()));
        // The sixth item starts nothing.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void bannersShowCacheThenServerCarouselThenTopBanners() throws Exception {
        // One cached banner must show as the single image, not as the carousel.
        ObjectCache.saveObject(new ArrayList<>(Arrays.asList(banner("旧广告"))), "BANNERCACHE_NAME");
        ActivityController<MainActivity> c = build(null, 0).create();
        MainActivity m = c.get();
        assertEquals("旧广告", text(m, R.id.tv_banner_des));
        assertEquals(View.VISIBLE, m.findViewById(R.id.banner_img).getVisibility());
        c.start().postCreate(null).resume().visible();
        // bannerList becomes non-null when the server's banners arrive; three of them switch the
        // area to the carousel and are written back to the cache.
        waitUntil(() -> m.bannerList != null);
        assertEquals(View.VISIBLE, m.findViewById(R.id.id_banner).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.banner_img).getVisibility());
        assertEquals(3, ((List<?>) ObjectCache.loadObject("BANNERCACHE_NAME")).size());
        tapPage(m, "热门游戏推荐");
        assertEquals("http://example.org/promo/2", webUrl(m));
        // A location step with no fix is enough to bring the second banner set: two top banners
        // replace the three.
        locate(m, null);
        waitUntil(() -> m.bannerList.size() == 2);
        tapPage(m, "今日头条推荐");
        assertEquals("http://example.org/top/1", webUrl(m));
    }

    /**
     * Finds the carousel page whose text, at child 1 of the page, matches and clicks it. It idles
     * first so the pager has laid out its pages. Only pages the pager currently holds as children
     * can be found; the test fails with the description otherwise.
     */
    private static void tapPage(MainActivity m, String describe) {
        idle();
        ViewGroup pager = (ViewPager) ((ViewGroup) m.findViewById(R.id.id_banner)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (((TextView) page.getChildAt(1)).getText().toString().equals(describe)) {
                page.performClick();
                return;
            }
        }
        fail(describe);
    }

    /**
     * The url is built from the description, so a click's url shows which banner was hit.
     */
    private static BannerBean banner(String describe) {
        BannerBean b = new BannerBean();
        b.setDescribe(describe);
        b.setUrl("http://example.org/" + describe);
        return b;
    }

    @Test
    public void oneBannerIsAnImageThatOpensItsUrlAndNoneHidesTheArea() {
        MainActivity m = start(null, 0);
        waitUntil(() -> m.bannerList != null);
        // The callback is fed results directly to test how the banner area handles one banner and
        // none.
        BaseResult<List<BannerBean>> r = new BaseResult<>();
        r.setResultCode(1);
        r.setData(Arrays.asList(banner("独家")));
        // A single banner shows as the image with its text, and the carousel is hidden.
        new BannerListCallback(m, false).onResult(r);
        assertEquals("独家", text(m, R.id.tv_banner_des));
        assertEquals(View.GONE, m.findViewById(R.id.id_banner).getVisibility());
        m.findViewById(R.id.banner_img).performClick();
        assertEquals("http://example.org/独家", webUrl(m));
        r.setData(new ArrayList<>());
        // An empty list hides the whole banner area, and a later single banner shows it again.
        new BannerListCallback(m, false).onResult(r);
        assertEquals(View.GONE, m.findViewById(R.id.banner_layout).getVisibility());
        r.setData(Arrays.asList(banner("独家")));
        new BannerListCallback(m, false).onResult(r);
        assertEquals(View.VISIBLE, m.findViewById(R.id.banner_layout).getVisibility());
    }

    @Test
    public void memberGetsNoBannersUntilTheLevelDrops() throws Exception {
        // The stub reports level 3 while the screen starts at local level 0, so the level must
        // come from the server's user info.
        StubServer.start().setLevel("13900000501", 3);
        ActivityController<MainActivity> c = build("13900000501", 0).setup();
        MainActivity m = c.get();
        MyApplication app = MyApplication.getInstance();
        waitUntil(() -> app.getMemberLevel() == 3);
        // The user info also stores user type 0.
        assertEquals(0, app.getUserType());
        // Sleeping and idling gives any banner request time to finish, so the null list below
        // shows none was made for the member.
        Thread.sleep(300);
        idle();
        assertEquals(View.GONE, m.findViewById(R.id.banner_layout).getVisibility());
        assertNull(m.bannerList);
        // After a location step the list is fetched but the area stays hidden for level 3.
        locate(m, null);
        waitUntil(() -> m.bannerList != null);
        assertEquals(View.GONE, m.findViewById(R.id.banner_layout).getVisibility());
        app.setMemberLevel(0);
        // Regaining window focus rechecks the level; at 0 the three banners load and the area
        // shows.
        c.windowFocusChanged(true);
        waitUntil(() -> m.bannerList.size() == 3);
        assertEquals(View.VISIBLE, m.findViewById(R.id.banner_layout).getVisibility());
    }

    @Test
    public void newsPagesTurnEveryFourSecondsAndOpenTheStory() {
        ActivityController<MainActivity> c = build(null, 0).setup();
        MainActivity m = c.get();
        // Waits for the news to load before reading pages or dots.
        waitUntil(() -> m.news != null);
        ViewSwitcher switcher = m.findViewById(R.id.viewSwitcher);
        ViewGroup dots = m.findViewById(R.id.point);
        // Two dots for two pages; page 0 holds four stories and only its first title is checked.
        assertEquals(2, dots.getChildCount());
        assertPage(switcher, dots, 0, "城市夜跑：一条路线的四季");
        // Window focus starts the page timer; after four seconds of main-looper time page 1 shows
        // its three stories.
        c.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ListView page = assertPage(switcher, dots, 1, "一位图书管理员的三十年", "高铁新线路今日开通", "本周末全国天气早知道");
        // Position 2 on page 1 opens that story's url in the web screen.
        page.performItemClick(null, 2, 2);
        assertEquals("http://daily.zhihu.com/story/9102", webUrl(m));
        // Four more seconds wrap from the last page back to page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertPage(switcher, dots, 0, "城市夜跑：一条路线的四季");
        // Showing the same news again must not add dots.
        m.view.showNews(m.news);
        assertEquals(2, dots.getChildCount());
    }

    /** The page filled with these titles (Robolectric's ViewAnimator shadow leaves getNextView on one child). */
    private static ListView assertPage(ViewSwitcher switcher, ViewGroup dots, int index, String... titles) {
        // The current page's dot uses point01 and the other uses point02, checked by the resource
        // each drawable came from.
        for (int i = 0; i < 2; i++) {
            int dot = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == index ? R.drawable.point01 : R.drawable.point02, dot);
        }
        // The page is found by content, not by position, checking both children. Page 0 must hold
        // four items and page 1 as many as the titles given, with matching first titles.
        for (int c = 0; c < 2; c++) {
            ListView page = (ListView) switcher.getChildAt(c);
            if (page.getAdapter() != null && page.getAdapter().getCount() == (index == 0 ? 4 : titles.length)
                    && ((NewBean) page.getAdapter().getItem(0)).getTitle().equals(titles[0])) {
                for (int i = 1; i < titles.length; i++) {
                    assertEquals(titles[i], ((NewBean) page.getAdapter().getItem(i)).getTitle());
                }
                return page;
            }
        }
        // Neither child held the expected page.
        throw new AssertionError(titles[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFollowsUserInfoAndTheMenuClosing() {
        // Level 1 in the stub makes the server's user info answer with type 0, the red picture.
        StubServer.start().setLevel("13900000601", 1);
        MainActivity m = start("13900000601", 0);
        ImageView nav = m.findViewById(R.id.main_top_nv_img);
        waitUntil(() -> color(nav.getDrawable()) == 0xffef5350);
        // Type 4 is changed locally; opening and closing the menu makes the avatar pick it up and
        // turn amber.
        MyApplication.getInstance().setUserType(4);
        nav.performClick();
        nav.performClick();
        waitUntil(() -> color(nav.getDrawable()) == 0xffffca28);
    }

    /** The middle pixel of what the image shows: img/0.png is red, img/4.png amber. */
    private static int color(Drawable d) {
        // Drawing into an 8 by 8 bitmap reads the shown colour from any drawable type, with no
        // cast to a bitmap drawable.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 8, 8);
        d.draw(new Canvas(b));
        return b.getPixel(4, 4);
    }
}
