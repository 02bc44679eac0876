package com.norvarex.essousuojp.presenter;

import android.text.TextUtils;

import com.baidu.location.BDLocation;

class LocationRunnable implements Runnable {

    final MainActivity activity;
    final BDLocation location;

    LocationRunnable(MainActivity activity, BDLocation location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void run() {
        showCity(activity, location.getCity());
    }

    /**
     * The city of the device's fix or of the server's locate answer. A city counts as new while no
     * weather has been loaded yet, so the default city gets its
     * weather too.
     */
    static void showCity(MainActivity activity, String city) {
        if (!TextUtils.isEmpty(city) && (!city.equals(activity.cityName) || activity.weatherBean == null)) {
            activity.cityName = city;
            activity.app.setCity(city);
            activity.view.setCity(city);
            activity.loadWeather();
        }
    }
}
