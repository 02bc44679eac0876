package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean$HeWeather5Bean$AqiBean$CityBean implements Parcelable {

    public static final Creator<HeFengWeatherBean$HeWeather5Bean$AqiBean$CityBean> CREATOR = new CityBeanCreator();

    public HeFengWeatherBean$HeWeather5Bean$AqiBean$CityBean() {
    }

    protected HeFengWeatherBean$HeWeather5Bean$AqiBean$CityBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
