/*
 * Parcelable factory for DailyForecastBean.CondBean. The typed helpers fromParcel and createArray
 * do the work, and the two raw Creator overrides only forward to them.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CondBeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.CondBean fromParcel(Parcel in) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.CondBean(in);
    }

    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.CondBean[] createArray(int size) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.CondBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * Yields a CondBean[] of the requested size with every slot null.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
