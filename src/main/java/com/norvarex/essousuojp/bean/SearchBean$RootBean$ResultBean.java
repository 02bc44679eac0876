package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * date, size and city_name have no getters and are carried only through the parcel.
 */
public class SearchBean$RootBean$ResultBean implements Parcelable{

            private String url;
            private String title;
            private String abstraction;
            private String date;
            private String size;
            private String city_name;

            /**
             * Android rebuilds instances through this field.
             */
            public static final Creator<SearchBean$RootBean$ResultBean> CREATOR = new SearchResultBeanCreator();

            public SearchBean$RootBean$ResultBean() {
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getAbstraction() {
                return abstraction;
            }


            /**
             * Reads the six strings in writeToParcel's order. All are strings, so a mismatch swaps
             * values silently, e.g. title landing in url.
             */
            protected SearchBean$RootBean$ResultBean(Parcel in) {
                url = in.readString();
                title = in.readString();
                abstraction = in.readString();
                date = in.readString();
                size = in.readString();
                city_name = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(url);
                dest.writeString(title);
                dest.writeString(abstraction);
                dest.writeString(date);
                dest.writeString(size);
                dest.writeString(city_name);
            }
        }
