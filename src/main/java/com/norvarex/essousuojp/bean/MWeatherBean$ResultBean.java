package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather for one place. Only future has a getter; the other fields are kept so they survive
 * parcelling.
 */
public class MWeatherBean$ResultBean implements Parcelable{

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
        private List<MWeatherBean$ResultBean$FutureBean> future;

        public List<MWeatherBean$ResultBean$FutureBean> getFuture() {
            return future;
        }

        public MWeatherBean$ResultBean() {
        }

        /**
         * The read order must mirror writeToParcel field by field. The nineteen strings share one
         * type, so any mismatch shifts text into the wrong fields without an error.
         */
        protected MWeatherBean$ResultBean(Parcel in) {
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
            // A fresh list, so future is never null after unparcelling. readList needs the
            // FutureBean class loader to rebuild its elements.
            future =new ArrayList<>();
            in.readList(future,MWeatherBean$ResultBean$FutureBean.class.getClassLoader());
        }

        /**
         * Android rebuilds instances through a field with exactly this name.
         */
        public static final Creator<MWeatherBean$ResultBean> CREATOR = new MWeatherResultBeanCreator();

        @Override
        public int describeContents() {
            return 0;
        }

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
            // Written last, because the constructor reads future after wind.
            dest.writeList(future);
        }
    }
