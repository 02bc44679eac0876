/*
 * Parcelable factory for HeWeather5Bean.DailyForecastBean. It forwards createFromParcel to the
 * bean's Parcel constructor and newArray to a typed array allocation.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DailyForecastBeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean fromParcel(Parcel in) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean(in);
    }

    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean[] createArray(int size) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * Builds a DailyForecastBean[] so that a caller's cast to that array type does not throw.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
