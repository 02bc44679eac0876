/*
 * Parcelable factory behind PM25Bean.CREATOR. createFromParcel uses the protected Parcel
 * constructor, and newArray returns a PM25Bean[] so that typed casts succeed.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PM25BeanCreator implements Parcelable.Creator {
    public PM25Bean fromParcel(Parcel in) {
        return new PM25Bean(in);
    }

    public PM25Bean[] createArray(int size) {
        return new PM25Bean[size];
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
