/*
 * Parses the Volley weather reply with Gson into MainActivity.weatherBean and shows it. Setting
 * weatherBean also affects LocationRunnable.showCity, which treats any city as new while
 * weatherBean is null.
 */
package com.norvarex.essousuojp.presenter;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.norvarex.essousuojp.bean.MWeatherBean;

class WeatherListener implements Response.Listener<String> {

    final MainActivity activity;

    WeatherListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.weatherBean = new Gson().fromJson(response, MWeatherBean.class);
        activity.view.showWeather(activity.weatherBean);
        // 天气之后获取PM2.5
        activity.model.getPm25(activity.cityName, new Pm25Callback(activity));
    }
}
