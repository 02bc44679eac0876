package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs MWeatherBean.ResultBean.CREATOR. It reads through the protected Parcel constructor, which
 * is visible within this package.
 */
final class MWeatherResultBeanCreator implements Parcelable.Creator {
    public MWeatherBean.ResultBean fromParcel(Parcel in) {
        return new MWeatherBean.ResultBean(in);
    }

    public MWeatherBean.ResultBean[] createArray(int size) {
        return new MWeatherBean.ResultBean[size];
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
