package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean implements Parcelable {

    public static final Creator<HeFengWeatherBean> CREATOR = new HeFengWeatherBeanCreator();

    public HeFengWeatherBean() {
    }

    protected HeFengWeatherBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
