/*
 * Drives SearchListAct under Robolectric against the local HTTP server from StubServer, opening it
 * with a keyword extra and reading back what the screen shows. Each test calls open first, which
 * sets act and list for the helpers. row lays the list out before it reads a holder. webActUrl
 * takes the next started intent, so it must be called after each click, in the same order as the
 * clicks. Results come from the server, so tests wait for a visible change before asserting, while
 * page limits and the blank-keyword toast need no reply and are checked at once.
 */
package com.norvarex.essousuojp.presenter;

import static com.norvarex.essousuojp.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.easou.search.R;
import com.norvarex.essousuojp.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search results, opened as home opens them; the stand-in server searches its documents.json. */
@RunWith(RobolectricTestRunner.class)
public class SearchListTest {
    /**
     * Short aliases for the page label and the previous-page and next-page views, used throughout.
     */
    private static final int PAGE = R.id.search_list_page_num, UP = R.id.search_list_up_page, GO = R.id.search_list_go_page;
    private SearchListAct act;
    private RecyclerView list;

    @Before
    public void setUp() {
        // start() creates the server only on its first call but sets the search and pay URL
        // properties every time, so each test has them before its activity is built.
        StubServer.start();
    }

    private void open(String keyword) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SearchListAct.class).putExtra("searchTitle", keyword);
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up when this returns.
        act = Robolectric.buildActivity(SearchListAct.class, it).setup().get();
        list = act.findViewById(R.id.search_list_recycler);
    }

    /** The shown item i as "title|abstract|url", "" when there is none. */
    private String row(int i) {
        // RecyclerView binds holders only for positions it has laid out. This exact, tall pass
        // leaves room for a full page of rows; without it findViewHolderForAdapterPosition gives
        // null and row returns "".
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 9000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? "" : text(h.itemView, R.id.item_search_result_title) + "|"
                + text(h.itemView, R.id.item_search_result_abstraction) + "|" + text(h.itemView, R.id.item_search_result_url);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    private boolean shown(int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        act.findViewById(id).performClick();
    }

    private String webActUrl() {
        // getNextStartedActivity removes the intent it returns, so two clicks are read by two
        // calls in click order. With nothing started it returns null, and the next line throws.
        Intent it = shadowOf(act).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), it.getComponent().getClassName());
        return it.getStringExtra("originalUrl");
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void opensWithTheKeywordAndPagesReplaceTheList() {
        open("Android");
        waitUntil(() -> shown(R.id.search_list_recycler));
        assertEquals("Android", text(R.id.search_list_top_ed));
        assertEquals("第1页", text(PAGE));
        assertEquals(10, count());
        assertEquals("Android 开发入门|从安装开发环境到写出第一个 Android 应用。|http://example.org/web/1", row(0));
        assertFalse(shown(UP));
        assertTrue(shown(GO));

        click(GO);
        waitUntil(() -> text(PAGE).equals("第2页"));
        assertEquals(2, count());
        assertEquals("Android 数据存储|SharedPreferences、文件与数据库的选择。|http://example.org/web/11", row(0));
        assertTrue(shown(UP) && shown(GO));

        click(UP);
        waitUntil(() -> text(PAGE).equals("第1页"));
        assertEquals(10, count());
        // web/11, the first url on page two, does not end in web/1, so this check tells the two
        // pages apart.
        assertTrue(row(0).endsWith("web/1"));
    }

    @Test
    public void pagesStopAtOneAndTen() {
        open("Android");
        waitUntil(() -> shown(R.id.search_list_recycler));
        click(UP);
        assertEquals(1, act.page);
        // the documents fill two pages; page ten is shown as the answer for it would be
        act.page = 10;
        act.view.showPage(10);
        assertEquals("第10页", text(PAGE));
        assertTrue(shown(UP));
        assertFalse(shown(GO));
        // performClick ignores visibility, so the hidden GO still reaches any click listener. The
        // page staying at 10 shows that the activity itself stops there.
        click(GO);
        assertEquals(10, act.page);
    }

    @Test
    public void categoryTabsSearchTheKeywordInTheirCategory() {
        open("Java");
        waitUntil(() -> row(0).startsWith("Java 集合框架"));
        assertEquals(2, count());
        click(R.id.search_list_music_tv);
        waitUntil(() -> row(0).startsWith("Java 咖啡馆爵士乐"));
        assertEquals(1, count());
        click(R.id.search_list_game_tv);
        waitUntil(() -> row(0).startsWith("Java 编程闯关"));
        click(R.id.search_list_story_tv);
        // No story document matches the keyword, so the empty-result tip replaces the list.
        waitUntil(() -> shown(R.id.search_list_no_data_tv));
        click(R.id.search_list_web_tv);
        // Both parts are needed: the list must be visible again and must show the first web
        // result, not rows left over from the story tab.
        waitUntil(() -> shown(R.id.search_list_recycler) && row(0).startsWith("Java 集合框架"));
    }

    @Test
    public void aNewKeywordStartsANewListAtPageOneAndABlankOneIsRefused() {
        open("Android");
        waitUntil(() -> shown(R.id.search_list_recycler));
        click(GO);
        waitUntil(() -> text(PAGE).equals("第2页"));
        TextView box = act.findViewById(R.id.search_list_top_ed);
        box.setText("Java");
        click(R.id.search_list_top_ed_search);
        // The page label goes back to one even though the previous search had reached page two.
        waitUntil(() -> text(PAGE).equals("第1页"));
        assertEquals(2, count());
        assertTrue(row(0).startsWith("Java 集合框架") && row(1).startsWith("Java 并发编程"));

        // A keyword of spaces only counts as blank: it gives a toast, and act.keyword keeps the
        // last accepted search.
        box.setText("  ");
        click(R.id.search_list_top_ed_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("Java", act.keyword);
    }

    @Test
    public void noResultShowsTheTipsWithLinksToWebAct() {
        open("量子");
        waitUntil(() -> shown(R.id.search_list_no_data_tv));
        assertFalse(shown(R.id.search_list_recycler) || shown(PAGE) || shown(UP) || shown(GO));
        TextView tips = act.findViewById(R.id.search_list_no_data_tv);
        Spanned s = (Spanned) tips.getText();
        assertTrue(s.toString().startsWith("抱歉,没有找到与\"量子\"相关的网页"));
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("搜索技巧", s.subSequence(s.getSpanStart(links[0]), s.getSpanEnd(links[0])).toString());
        assertEquals("反馈给示例平台", s.subSequence(s.getSpanStart(links[1]), s.getSpanEnd(links[1])).toString());
        // Calling onClick on the span stands in for a tap. Each link opens WebAct with its url in
        // originalUrl.
        links[0].onClick(tips);
        assertTrue(webActUrl().startsWith("http://help.search.example/help.m?id=2"));
        links[1].onClick(tips);
        assertEquals(SearchListAct.FEEDBACK_URL, webActUrl());
    }

    @Test
    public void resultFeedbackAndHomeLeaveTheList() {
        open("Android");
        waitUntil(() -> shown(R.id.search_list_recycler));
        // Called only for its layout pass, so that a holder exists for position one.
        row(0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://example.org/web/2", webActUrl());
        click(R.id.search_list_tickling);
        assertEquals(SearchListAct.FEEDBACK_URL, webActUrl());
        click(R.id.search_list_home);
        assertTrue(act.isFinishing());
    }
}
