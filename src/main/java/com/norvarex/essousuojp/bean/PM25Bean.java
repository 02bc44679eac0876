package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PM25Bean implements Parcelable {

    private String msg;
    private String retCode;
    private List<PM25Bean$ResultBean> result;

    public static final Creator<PM25Bean> CREATOR = new PM25BeanCreator();

    public PM25Bean() {
    }

    public List<PM25Bean$ResultBean> getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(retCode);
        dest.writeTypedList(result);
    }

    /**
     * Reads msg, retCode, then the typed list. The list format must match writeTypedList in
     * writeToParcel.
     */
    protected PM25Bean(Parcel in) {
        msg = in.readString();
        retCode = in.readString();
        // No fresh list is made here, so result is whatever the parcel held.
        result = in.createTypedArrayList(PM25Bean$ResultBean.CREATOR);
    }
}
