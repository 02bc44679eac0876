package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean$HeWeather5Bean$DailyForecastBean implements Parcelable {

    public static final Creator<HeFengWeatherBean$HeWeather5Bean$DailyForecastBean> CREATOR = new DailyForecastBeanCreator();

    public HeFengWeatherBean$HeWeather5Bean$DailyForecastBean() {
    }

    protected HeFengWeatherBean$HeWeather5Bean$DailyForecastBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
