/*
 * On a weather request error, sets both the weather and PM2.5 displays on MainActivity to their
 * failure states; the PM2.5 request is not made in this case, because only WeatherListener starts
 * it.
 */
package com.norvarex.essousuojp.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WeatherErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    WeatherErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // showWeather(null) 显示"获取天气失败"，showPm25(null) 显示"PM2.5 未知"
        activity.view.showWeather(null);
        activity.view.showPm25(null);
    }
}
