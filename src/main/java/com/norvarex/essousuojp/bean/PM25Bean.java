/*
 * Parcelable air-quality response: a message, a return code and a list of ResultBean entries. Each
 * entry carries aqi and pm25 as ints plus city, province, quality and update-time strings.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PM25Bean implements Parcelable {

    private String msg;
    private String retCode;
    private List<ResultBean> result;

    /**
     * Backed by PM25BeanCreator, whose newArray returns a PM25Bean[].
     */
    public static final Creator<PM25Bean> CREATOR = new PM25BeanCreator();

    public PM25Bean() {
    }

    public List<ResultBean> getResult() {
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
        // writeTypedList writes each element's fields without its class name, so the reader must
        // supply ResultBean.CREATOR, as the Parcel constructor below does.
        dest.writeTypedList(result);
    }

    /**
     * Reads msg, retCode and then the list, in the order writeToParcel wrote them.
     */
    protected PM25Bean(Parcel in) {
        msg = in.readString();
        retCode = in.readString();
        result = in.createTypedArrayList(ResultBean.CREATOR);
    }

    public static class ResultBean implements Parcelable{

        private int aqi;
        private String city;
        private int pm25;
        private String province;
        private String quality;
        private String updateTime;

        public ResultBean() {
        }

        /**
         * Ints and strings alternate here exactly as in writeToParcel; reading a string where an
         * int was written would misalign every later field.
         */
        protected ResultBean(Parcel in) {
            aqi = in.readInt();
            city = in.readString();
            pm25 = in.readInt();
            province = in.readString();
            quality = in.readString();
            updateTime = in.readString();
        }

        public static final Creator<ResultBean> CREATOR = new PM25ResultBeanCreator();

        public int getPm25() {
            return pm25;
        }

        public String getQuality() {
            return quality;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(aqi);
            dest.writeString(city);
            dest.writeInt(pm25);
            dest.writeString(province);
            dest.writeString(quality);
            dest.writeString(updateTime);
        }
    }
}
