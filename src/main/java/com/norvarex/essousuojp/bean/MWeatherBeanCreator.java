/*
 * Parcelable factory backing MWeatherBean.CREATOR. createFromParcel calls the protected Parcel
 * constructor, reachable because both classes share a package, and newArray returns an
 * MWeatherBean[].
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MWeatherBeanCreator implements Parcelable.Creator {
    public MWeatherBean fromParcel(Parcel in) {
        return new MWeatherBean(in);
    }

    public MWeatherBean[] createArray(int size) {
        return new MWeatherBean[size];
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
