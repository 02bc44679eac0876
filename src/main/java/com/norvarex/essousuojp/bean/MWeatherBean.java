/*
 * Parcelable weather response: a message, a return code and a list of ResultBean entries, each
 * holding one location's strings and a list of FutureBean forecasts. Each class's writeToParcel
 * and its Parcel constructor walk the same fields in the same order. The nested lists go through
 * writeList and readList, which record each element's class and rebuild the element with that
 * class's CREATOR. Adding or moving a field on one side only shifts every later read.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MWeatherBean implements Parcelable {

    private String msg;
    private String retCode;
    private List<ResultBean> result;

    public MWeatherBean() {
    }

    /**
     * Reads msg and retCode, then fills a fresh list, so result is not null once this constructor
     * returns.
     */
    protected MWeatherBean(Parcel in) {
        msg = in.readString();
        retCode = in.readString();
        result =new ArrayList<>();
        // ResultBean's class loader lets readList find ResultBean.CREATOR for each element that
        // writeList stored.
        in.readList(result,ResultBean.class.getClassLoader());
    }

    /**
     * Delegates to MWeatherBeanCreator, whose newArray returns an MWeatherBean[].
     */
    public static final Creator<MWeatherBean> CREATOR = new MWeatherBeanCreator();

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Zero signals that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(retCode);
        // writeList tags each ResultBean with its class before its fields, and readList depends on
        // that tag.
        dest.writeList(result);
    }

    /**
     * One location's record of nineteen strings plus a future list; in this class only future has
     * a getter.
     */
    public static class ResultBean implements Parcelable{

        private String airCondition;
        private String city;
        private String coldIndex;
        private String date;
        private String distrct;
        private String dressingIndex;
        private String exerciseIndex;
        private String humidity;
        private String pollutionIndex;
        private String province;
        private String sunrise;
        private String sunset;
        private String temperature;
        private String time;
        private String updateTime;
        private String washIndex;
        private String weather;
        private String week;
        private String wind;
        private List<FutureBean> future;

        public List<FutureBean> getFuture() {
            return future;
        }

        public ResultBean() {
        }

        /**
         * Reads the nineteen strings in exactly the order writeToParcel writes them. Because all
         * of them are strings, swapping two reads would silently exchange their values instead of
         * failing.
         */
        protected ResultBean(Parcel in) {
            airCondition = in.readString();
            city = in.readString();
            coldIndex = in.readString();
            date = in.readString();
            distrct = in.readString();
            dressingIndex = in.readString();
            exerciseIndex = in.readString();
            humidity = in.readString();
            pollutionIndex = in.readString();
            province = in.readString();
            sunrise = in.readString();
            sunset = in.readString();
            temperature = in.readString();
            time = in.readString();
            updateTime = in.readString();
            washIndex = in.readString();
            weather = in.readString();
            week = in.readString();
            wind = in.readString();
            // A fresh list is filled in place, so future is not null after unparceling.
            future =new ArrayList<>();
            in.readList(future,FutureBean.class.getClassLoader());
        }

        /**
         * Backed by MWeatherResultBeanCreator, which reaches this protected constructor from the
         * same package.
         */
        public static final Creator<ResultBean> CREATOR = new MWeatherResultBeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order (airCondition first, wind next to last, future last) is the contract
         * that the Parcel constructor above follows.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(airCondition);
            dest.writeString(city);
            dest.writeString(coldIndex);
            dest.writeString(date);
            dest.writeString(distrct);
            dest.writeString(dressingIndex);
            dest.writeString(exerciseIndex);
            dest.writeString(humidity);
            dest.writeString(pollutionIndex);
            dest.writeString(province);
            dest.writeString(sunrise);
            dest.writeString(sunset);
            dest.writeString(temperature);
            dest.writeString(time);
            dest.writeString(updateTime);
            dest.writeString(washIndex);
            dest.writeString(weather);
            dest.writeString(week);
            dest.writeString(wind);
            dest.writeList(future);
        }

        /**
         * One forecast entry of six strings; only dayTime, night and temperature have getters.
         */
        public static class FutureBean implements Parcelable{

            private String date;
            private String dayTime;
            private String night;
            private String temperature;
            private String week;
            private String wind;

            public FutureBean() {
            }

            /**
             * Reads date, dayTime, night, temperature, week and wind, in the same order
             * writeToParcel below uses.
             */
            protected FutureBean(Parcel in) {
                date = in.readString();
                dayTime = in.readString();
                night = in.readString();
                temperature = in.readString();
                week = in.readString();
                wind = in.readString();
            }

            public static final Creator<FutureBean> CREATOR = new MWeatherFutureBeanCreator();

            public String getDayTime() {
                return dayTime;
            }

            public String getNight() {
                return night;
            }

            public String getTemperature() {
                return temperature;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(date);
                dest.writeString(dayTime);
                dest.writeString(night);
                dest.writeString(temperature);
                dest.writeString(week);
                dest.writeString(wind);
            }
        }
    }
}
