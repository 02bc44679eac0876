package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One forecast day. Only dayTime, night and temperature have getters; the other fields travel only
 * through the parcel.
 */
public class MWeatherBean$ResultBean$FutureBean implements Parcelable{

            private String date;
            private String dayTime;
            private String night;
            private String temperature;
            private String week;
            private String wind;

            public MWeatherBean$ResultBean$FutureBean() {
            }

            /**
             * All six fields are strings, so a reorder here or in writeToParcel swaps values
             * silently instead of failing. The order must match writeToParcel exactly.
             */
            protected MWeatherBean$ResultBean$FutureBean(Parcel in) {
                date = in.readString();
                dayTime = in.readString();
                night = in.readString();
                temperature = in.readString();
                week = in.readString();
                wind = in.readString();
            }

            public static final Creator<MWeatherBean$ResultBean$FutureBean> CREATOR = new MWeatherFutureBeanCreator();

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
