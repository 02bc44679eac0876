/*
 * Parcelable.Creator for PM25Bean.ResultBean, written against the raw interface. createFromParcel
 * and newArray delegate to typed helpers that call the Parcel constructor and allocate a
 * ResultBean array.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PM25ResultBeanCreator implements Parcelable.Creator {
    public PM25Bean.ResultBean fromParcel(Parcel in) {
        return new PM25Bean.ResultBean(in);
    }

    public PM25Bean.ResultBean[] createArray(int size) {
        return new PM25Bean.ResultBean[size];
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
