/*
 * Parcelable factory for the CityBean nested in AqiBean. createFromParcel hands the Parcel to
 * CityBean's Parcel constructor, which reads the fields.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CityBeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean.HeWeather5Bean.AqiBean.CityBean fromParcel(Parcel in) {
        return new HeFengWeatherBean.HeWeather5Bean.AqiBean.CityBean(in);
    }

    public HeFengWeatherBean.HeWeather5Bean.AqiBean.CityBean[] createArray(int size) {
        return new HeFengWeatherBean.HeWeather5Bean.AqiBean.CityBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * Returns a CityBean[] rather than a plain Object[], so typed casts of the result hold.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
