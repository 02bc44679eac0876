package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchBean$RootBean implements Parcelable{
        private String usm;
        /**
         * Has no getter; it is kept only so it survives parcelling.
         */
        private String more;
        private List<SearchBean$RootBean$ResultBean> result;

        public static final Creator<SearchBean$RootBean> CREATOR = new SearchRootBeanCreator();

        public SearchBean$RootBean() {
        }

        public String getUsm() {
            return usm;
        }

        public List<SearchBean$RootBean$ResultBean> getResult() {
            return result;
        }


        protected SearchBean$RootBean(Parcel in) {
            usm = in.readString();
            more = in.readString();
            // Always a new list, so getResult() is non-null after unparcelling. readList needs
            // ResultBean's class loader for its elements.
            result =new ArrayList<>();
            in.readList(result,SearchBean$RootBean$ResultBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(usm);
            dest.writeString(more);
            dest.writeList(result);
        }
    }
