/*
 * Parcelable factory for the top-level HeFengWeatherBean. Each createFromParcel call builds a new
 * bean from the given Parcel through the bean's Parcel constructor.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HeFengWeatherBeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean fromParcel(Parcel in) {
        return new HeFengWeatherBean(in);
    }

    public HeFengWeatherBean[] createArray(int size) {
        return new HeFengWeatherBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
