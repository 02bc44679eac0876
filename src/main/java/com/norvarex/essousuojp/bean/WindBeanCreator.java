/*
 * Parcelable factory for DailyForecastBean.WindBean. It turns a Parcel into one WindBean through
 * the bean's Parcel constructor and allocates typed WindBean arrays on request.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class WindBeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.WindBean fromParcel(Parcel in) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.WindBean(in);
    }

    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.WindBean[] createArray(int size) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.WindBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * The typed allocation keeps the Object[] return castable to WindBean[], and its slots start
     * null.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
