package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HeWeather5BeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean.HeWeather5Bean fromParcel(Parcel in) {
        return new HeFengWeatherBean.HeWeather5Bean(in);
    }

    public HeFengWeatherBean.HeWeather5Bean[] createArray(int size) {
        return new HeFengWeatherBean.HeWeather5Bean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * Returns a correctly typed array, so callers casting the result to
     * HeFengWeatherBean.HeWeather5Bean[] do not fail.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
