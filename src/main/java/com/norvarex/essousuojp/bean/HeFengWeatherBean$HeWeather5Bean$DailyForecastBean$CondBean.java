package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$CondBean implements Parcelable {

    public static final Creator<HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$CondBean> CREATOR = new CondBeanCreator();

    public HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$CondBean() {
    }

    protected HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$CondBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
