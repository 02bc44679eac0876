package com.norvarex.essousuojp.presenter;

import android.text.TextUtils;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.DataBean;

class LocatingCallback implements Callback2<BaseResult<DataBean>> {

    final MainActivity activity;

    LocatingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult<DataBean> result) {
        if (result != null && result.getResultCode() == 1) {
            String city = result.getData().getCity();
            // Same rule as LocationRunnable.
            if (!TextUtils.isEmpty(city) && (!city.equals(activity.cityName) || activity.weatherBean == null)) {
                activity.cityName = city;
                activity.app.setCity(city);
                activity.view.setCity(city);
                activity.loadWeather();
            }
        }
    }
}
