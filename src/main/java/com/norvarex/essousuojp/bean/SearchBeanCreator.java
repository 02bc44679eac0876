/*
 * Raw Parcelable.Creator for SearchBean. The overridden methods forward to typed helpers, so
 * createFromParcel builds a SearchBean from the Parcel and newArray returns a SearchBean array of
 * the requested size.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchBeanCreator implements Parcelable.Creator {
    public SearchBean fromParcel(Parcel in) {
        return new SearchBean(in);
    }

    public SearchBean[] createArray(int size) {
        return new SearchBean[size];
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
