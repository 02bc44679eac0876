package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MWeatherFutureBeanCreator implements Parcelable.Creator {
    public MWeatherBean.ResultBean.FutureBean fromParcel(Parcel in) {
        return new MWeatherBean.ResultBean.FutureBean(in);
    }

    /**
     * Element type must be FutureBean, so callers casting the returned array to
     * MWeatherBean.ResultBean.FutureBean[] do not fail.
     */
    public MWeatherBean.ResultBean.FutureBean[] createArray(int size) {
        return new MWeatherBean.ResultBean.FutureBean[size];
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
