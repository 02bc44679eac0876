/*
 * Carries one search request's keyword and page through to its reply. A body whose root has a
 * non-empty result list replaces SearchListAct's results and displayed list and shows the
 * requested page; a missing body, root or list, or an empty list, shows the no-result message for
 * that keyword instead.
 */
package com.norvarex.essousuojp.presenter;

import com.norvarex.essousuojp.bean.SearchBean;
import com.norvarex.essousuojp.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索结果：有结果则替换列表并显示页码，否则显示无结果提示
 */
class SearchResultCallback implements Callback<SearchBean> {
    final SearchListAct activity;
    final String keyword;
    final int page;

    SearchResultCallback(SearchListAct activity, String keyword, int page) {
        this.activity = activity;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public void onResponse(Call<SearchBean> call, Response<SearchBean> response) {
        SearchBean bean = response.body();
        List<SearchBean.RootBean.ResultBean> list = null;
        if (bean != null && bean.getRoot() != null) {
            list = bean.getRoot().getResult();
        }
        if (list != null && list.size() > 0) {
            activity.results = list;
            activity.view.replaceResults(list);
            activity.view.showPage(page);
        } else {
            activity.view.showNoResult(keyword);
        }
    }

    @Override
    public void onFailure(Call<SearchBean> call, Throwable t) {
        // A network failure only shows a toast, so results and the list keep the previous page.
        ToastUtil.showShort(activity, "访问异常，请稍后再试");
    }
}
