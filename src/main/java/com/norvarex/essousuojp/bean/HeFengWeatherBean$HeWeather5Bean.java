package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean$HeWeather5Bean implements Parcelable {

    public static final Creator<HeFengWeatherBean$HeWeather5Bean> CREATOR = new HeWeather5BeanCreator();

    public HeFengWeatherBean$HeWeather5Bean() {
    }

    protected HeFengWeatherBean$HeWeather5Bean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
