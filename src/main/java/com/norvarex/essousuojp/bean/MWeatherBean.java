package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MWeatherBean implements Parcelable {

    private String msg;
    private String retCode;
    private List<MWeatherBean$ResultBean> result;

    public MWeatherBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: msg, retCode, result.
     */
    protected MWeatherBean(Parcel in) {
        msg = in.readString();
        retCode = in.readString();
        // Created here, so result is never null after unparcelling.
        result =new ArrayList<>();
        in.readList(result,MWeatherBean$ResultBean.class.getClassLoader());
    }

    /**
     * Android looks up this exact field name to rebuild the object.
     */
    public static final Creator<MWeatherBean> CREATOR = new MWeatherBeanCreator();

    public List<MWeatherBean$ResultBean> getResult() {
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
        dest.writeList(result);
    }
}
