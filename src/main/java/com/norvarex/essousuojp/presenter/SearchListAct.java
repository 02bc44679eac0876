/*
 * Presents paged search results: each request is built from the keyword (first taken from the
 * intent's searchTitle extra), the current category and the page number, and SearchResultCallback
 * writes the reply back into results and the view. Category buttons and a new keyword reset the
 * page to 1, while the next and previous buttons move it within 1 to 10. Result items and links in
 * the text both open in WebAct through openWeb.
 */
package com.norvarex.essousuojp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easou.search.R;
import com.example.alex.mvplibrary.presenter.MvpBaseAct;
import com.norvarex.essousuojp.adapter.list.SearchResultAdapter;
import com.norvarex.essousuojp.bean.SearchBean;
import com.norvarex.essousuojp.model.MJpModel;
import com.norvarex.essousuojp.util.ToastUtil;
import com.norvarex.essousuojp.util.text.TextLinkHelper;
import com.norvarex.essousuojp.view.SearchListActView;

import java.util.List;

/**
 * 搜索结果页：关键字、分类（web/music/game/story）和页码（1~10），每页替换列表
 */
public class SearchListAct extends MvpBaseAct<SearchListActView, MJpModel> implements View.OnClickListener, SearchResultAdapter.OnItemClickListener, TextLinkHelper.OnLinkClickListener {

    /**
     * A fixed feedback page that the feedback button opens in the built-in browser.
     */
    static final String FEEDBACK_URL = "http://feedback.search.example/feedback/create?usid=1014&esid=ESID_PLACEHOLDER&cid=null&uid=UID_PLACEHOLDER&wver=ta";

    String keyword;
    /**
     * Searches start in web on page 1; a new keyword keeps the current category but resets the
     * page.
     */
    String category = "web";
    int page = 1;
    /**
     * 当前显示的结果，条目点击时读取
     */
    List<SearchBean.RootBean.ResultBean> results;

    @Override
    public void initAfterView(Bundle savedInstanceState) {
        super.initAfterView(savedInstanceState);
        keyword = getIntent().getStringExtra("searchTitle");
        view.setSearchText(keyword);
        search();
    }

    final void search() {
        // The callback gets the keyword and page as they are at call time, so a reply shows the
        // page number it was requested for even if the user has moved on since.
        model.search(keyword, category, page, new SearchResultCallback(this, keyword, page));
    }

    private void searchCategory(String c) {
        category = c;
        page = 1;
        search();
    }

    private void openWeb(String url) {
        Intent it = new Intent(this, WebAct.class);
        it.putExtra("originalUrl", url);
        startActivity(it);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_list_music_tv:
                searchCategory("music");
                break;
            case R.id.search_list_game_tv:
                searchCategory("game");
                break;
            case R.id.search_list_story_tv:
                searchCategory("story");
                break;
            case R.id.search_list_web_tv:
                searchCategory("web");
                break;
            case R.id.search_list_top_ed_search:
                String kw = view.getSearchText();
                if (TextUtils.isEmpty(kw)) {
                    ToastUtil.showShort(this, "请输入搜索内容");
                    return;
                }
                keyword = kw;
                page = 1;
                search();
                break;
            case R.id.search_list_go_page:
                // 10 is the upper bound: on page 10 the next button does nothing, and on page 1
                // the previous button does nothing.
                if (page < 10) {
                    page++;
                    search();
                }
                break;
            case R.id.search_list_up_page:
                if (page > 1) {
                    page--;
                    search();
                }
                break;
            case R.id.search_list_home:
                finish();
                break;
            case R.id.search_list_tickling:
                openWeb(FEEDBACK_URL);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes results, the list that was stored together with the last replaceResults
        // call.
        openWeb(results.get(position).getUrl());
    }

    @Override
    public void onLinkClick(String url) {
        openWeb(url);
    }
}
