/*
 * Retrofit callback for the news feed: a non-null body has its hot news merged by setNewBeans, is
 * stored on MainActivity and shown, and then the four-second page rotation may start.
 */
package com.norvarex.essousuojp.presenter;

import com.norvarex.essousuojp.bean.News;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NewsCallback implements Callback<News> {

    final MainActivity activity;

    NewsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<News> call, Response<News> response) {
        News news = response.body();
        if (null == news) return;
        // 合并热门新闻
        news.setNewBeans();
        activity.news = news;
        activity.view.showNews(news);
        // Without focus, onWindowFocusChanged starts the rotation later.
        if (activity.hasWindowFocus() && news.getNewBeans().size() > 0) {
            // MainHandler re-posts message 1 itself, so this single send starts the whole cycle;
            // an empty news list never starts it.
            activity.handler.sendEmptyMessageDelayed(1, 4000);
        }
    }

    @Override
    public void onFailure(Call<News> call, Throwable t) {

    }
}
