/*
 * Search-results screen view: initViews binds the search field, four category tabs, the result
 * list and the paging controls. loadData makes the SearchListAct presenter the listener for all of
 * them and for result items. Results live in one list that this view creates and hands to the
 * adapter. showResults appends to that list, replaceResults clears it first, and showNoResult
 * swaps the list for a message with two linked phrases. initData creates the list and adapter, so
 * it must run before initListeners and loadData, which use resultAdapter.
 */
package com.norvarex.essousuojp.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easou.search.R;
import com.example.alex.mvplibrary.view.MvpBaseView;
import android.support.v7.widget.DividerItemDecoration;
import com.norvarex.essousuojp.adapter.list.SearchResultAdapter;
import com.norvarex.essousuojp.bean.SearchBean;
import com.norvarex.essousuojp.presenter.SearchListAct;
import com.norvarex.essousuojp.util.text.TextLinkHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchListActView extends MvpBaseView<SearchListAct> {

    private Button searchBtn;
    private EditText searchEd;
    private TextView musicTab, gameTab, storyTab, webTab, noDataText;
    private RecyclerView resultList;
    private ImageView backImg;

    /**
     * Paging controls: showPage sets the page label and decides which of previous and next are
     * visible; homeBtn is only a click target.
     */
    private TextView upPageBtn, goPageBtn, pageNumText, homeBtn;

    private TextView tickleText;

    /**
     * 获取搜索关键字
     *
     * @return str
     */
    public String getSearchText() {
        // Trims surrounding spaces, so "  weather " gives "weather" and a field of only spaces
        // gives an empty string.
        return searchEd.getText().toString().trim();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The same list object is handed to the adapter. showResults and replaceResults later
        // change it in place, and each follows with notifyDataSetChanged.
        results = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(getActivity(), results);
    }

    public void setSearchText(String kw) {
        searchEd.setText(kw);
        // Puts the caret after the text; a null kw throws at kw.length().
        searchEd.setSelection(kw.length());
    }

    /**
     * 刷新新数据
     *
     * @param beans
     */
    public void showResults(List<SearchBean.RootBean.ResultBean> beans) {
        // Appends to the current results, so callers that want a fresh list use replaceResults; a
        // null list throws in addAll.
        noDataText.setVisibility(View.GONE);
        if (resultList.getVisibility() == View.GONE) {
            resultList.setVisibility(View.VISIBLE);
        }
        results.addAll(beans);
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Vertical list with a divider and nested scrolling off. The list and the no-data text
        // both start hidden until results or the no-result message arrive.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        resultList.setNestedScrollingEnabled(false);
        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(resultAdapter);
        resultList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        resultList.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
    }

    private List<SearchBean.RootBean.ResultBean> results;
    private SearchResultAdapter resultAdapter;

    /**
     * Page 1 hides the previous button, pages 10 and above hide next, and pages in between show
     * both: 1 gives next only, 5 gives both, 10 gives previous only.
     */
    public void showPage(int page) {
        pageNumText.setVisibility(View.VISIBLE);
        pageNumText.setText("第" + page + "页");
        if (page == 1) {
            upPageBtn.setVisibility(View.GONE);
            goPageBtn.setVisibility(View.VISIBLE);
        } else if (page >= 10) {
            goPageBtn.setVisibility(View.GONE);
            upPageBtn.setVisibility(View.VISIBLE);
        } else {
            goPageBtn.setVisibility(View.VISIBLE);
            upPageBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list and the paging controls and shows a message with the keyword between quotes.
     * TextLinkHelper gets the text, each URL paired with the phrase it belongs to, and the
     * presenter.
     */
    public void showNoResult(String kw) {
        resultList.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
        // 可以点击
        String default_1 = "抱歉,没有找到与\"";
        String default_2 = "\"相关的网页,"
                + "建议您:\n1.查看输入关键词是否有误;\n2.简化输入关键词,如\"北京的人口是由什么构成的\"简化为\"北京 人口 构成\".\n3.查看搜索技巧\n4.将问题反馈给示例平台";
        String q = default_1 + kw + default_2;
        TextLinkHelper.linkify(noDataText, q,
                new String[][]{
                        {"http://help.search.example/help.m?id=2&esid=ESID_PLACEHOLDER&wver=ta", "搜索技巧"},
                        {"http://feedback.search.example/feedback/create?usid=1014&esid=ESID_PLACEHOLDER&cid=null&uid=UID_PLACEHOLDER&wver=ta", "反馈给示例平台"}
                }
                , presenter);
        pageNumText.setVisibility(View.GONE);
        upPageBtn.setVisibility(View.GONE);
        goPageBtn.setVisibility(View.GONE);
    }

    /**
     * Clearing first and then calling showResults swaps the contents with a single
     * notifyDataSetChanged.
     */
    public void replaceResults(List<SearchBean.RootBean.ResultBean> bs) {
        results.clear();
        showResults(bs);
    }

    /**
     * Makes the presenter the listener for item clicks, the four tabs, search, paging, home and
     * the tickling text.
     */
    @Override
    public void loadData() {
        super.loadData();
        resultAdapter.setOnItemClickListener(presenter);
        musicTab.setOnClickListener(presenter);
        gameTab.setOnClickListener(presenter);
        storyTab.setOnClickListener(presenter);
        webTab.setOnClickListener(presenter);
        searchBtn.setOnClickListener(presenter);
        upPageBtn.setOnClickListener(presenter);
        goPageBtn.setOnClickListener(presenter);
        homeBtn.setOnClickListener(presenter);
        tickleText.setOnClickListener(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void initViews() {
        backImg = findViewById(R.id.search_list_back_img);
        searchEd = findViewById(R.id.search_list_top_ed);
        searchBtn = findViewById(R.id.search_list_top_ed_search);
        // tablayout
        musicTab = findViewById(R.id.search_list_music_tv);
        noDataText = findViewById(R.id.search_list_no_data_tv);
        gameTab = findViewById(R.id.search_list_game_tv);
        storyTab = findViewById(R.id.search_list_story_tv);
        webTab = findViewById(R.id.search_list_web_tv);
        // recyclerview
        resultList = findViewById(R.id.search_list_recycler);

        pageNumText = findViewById(R.id.search_list_page_num);
        upPageBtn = findViewById(R.id.search_list_up_page);
        goPageBtn = findViewById(R.id.search_list_go_page);
        homeBtn = findViewById(R.id.search_list_home);

        tickleText = findViewById(R.id.search_list_tickling);
    }
}
