package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$TmpBean implements Parcelable {

    public static final Creator<HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$TmpBean> CREATOR = new TmpBeanCreator();

    public HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$TmpBean() {
    }

    protected HeFengWeatherBean$HeWeather5Bean$DailyForecastBean$TmpBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
