/*
 * Parcelable factory for HeFengWeatherBean.HeWeather5Bean.AqiBean, which rebuilds one bean from a
 * Parcel through the bean's Parcel constructor.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AqiBeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean.HeWeather5Bean.AqiBean fromParcel(Parcel in) {
        return new HeFengWeatherBean.HeWeather5Bean.AqiBean(in);
    }

    public HeFengWeatherBean.HeWeather5Bean.AqiBean[] createArray(int size) {
        return new HeFengWeatherBean.HeWeather5Bean.AqiBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * The raw Creator interface returns Object[], but createArray allocates an AqiBean[], so a
     * caller's cast to AqiBean[] succeeds.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
