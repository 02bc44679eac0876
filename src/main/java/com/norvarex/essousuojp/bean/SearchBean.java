package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBean implements Parcelable {

    private SearchBean$RootBean root;

    public static final Creator<SearchBean> CREATOR = new SearchBeanCreator();

    public SearchBean() {
    }

    public SearchBean$RootBean getRoot() {
        return root;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes root's class name before its data; the constructor reads it back using RootBean's
        // class loader.
        dest.writeParcelable(root,flags);
    }

    protected SearchBean(Parcel in) {
        root = in.readParcelable(SearchBean$RootBean.class.getClassLoader());
    }
}
