package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$WindBean implements Parcelable {

    public static final Creator<HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$WindBean> CREATOR = new WindBeanCreator();

    public HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$WindBean() {
    }

    protected HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$WindBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
