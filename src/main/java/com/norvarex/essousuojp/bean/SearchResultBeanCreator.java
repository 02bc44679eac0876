/*
 * Creator for SearchBean.RootBean.ResultBean that rebuilds a result through its Parcel
 * constructor.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultBeanCreator implements Parcelable.Creator {
    public SearchBean.RootBean.ResultBean fromParcel(Parcel in) {
        return new SearchBean.RootBean.ResultBean(in);
    }

    public SearchBean.RootBean.ResultBean[] createArray(int size) {
        return new SearchBean.RootBean.ResultBean[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    /**
     * Returns a real ResultBean[] behind the Object[] signature, so callers can cast it to the
     * typed array.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
