/*
 * Creator for SearchBean.RootBean. createFromParcel hands the Parcel to RootBean's Parcel
 * constructor, and newArray sizes a RootBean array, both through the typed helpers declared
 * alongside.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchRootBeanCreator implements Parcelable.Creator {
    public SearchBean.RootBean fromParcel(Parcel in) {
        return new SearchBean.RootBean(in);
    }

    public SearchBean.RootBean[] createArray(int size) {
        return new SearchBean.RootBean[size];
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
