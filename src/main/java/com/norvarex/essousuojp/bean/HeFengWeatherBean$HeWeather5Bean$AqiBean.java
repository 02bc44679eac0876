package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean$HeWeather5Bean$AqiBean implements Parcelable {

    public static final Creator<HeFengWeatherBean$HeWeather5Bean$AqiBean> CREATOR = new AqiBeanCreator();

    public HeFengWeatherBean$HeWeather5Bean$AqiBean() {
    }

    protected HeFengWeatherBean$HeWeather5Bean$AqiBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
