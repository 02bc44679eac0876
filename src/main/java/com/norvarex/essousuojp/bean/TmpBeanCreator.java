/*
 * Parcelable factory for DailyForecastBean.TmpBean. The raw Creator overrides forward to typed
 * helpers, so createFromParcel returns a TmpBean built by its Parcel constructor.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TmpBeanCreator implements Parcelable.Creator {
    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.TmpBean fromParcel(Parcel in) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.TmpBean(in);
    }

    public HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.TmpBean[] createArray(int size) {
        return new HeFengWeatherBean.HeWeather5Bean.DailyForecastBean.TmpBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * The array's element type is TmpBean, so a caller's cast to TmpBean[] holds.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
