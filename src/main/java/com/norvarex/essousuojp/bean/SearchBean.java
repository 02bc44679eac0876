/*
 * Parcelable search response in which a SearchBean holds one RootBean. The RootBean holds usm and
 * more strings and a list of ResultBean hits, each with a url, a title, an abstraction and three
 * other strings. Each level writes its own fields and then its children, and each Parcel
 * constructor reads them back in that same order.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchBean implements Parcelable {

    private RootBean root;

    public static final Creator<SearchBean> CREATOR = new SearchBeanCreator();

    public SearchBean() {
    }

    public RootBean getRoot() {
        return root;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records RootBean's class name before its contents, and readParcelable in
        // the constructor needs that name to find RootBean.CREATOR.
        dest.writeParcelable(root,flags);
    }

    protected SearchBean(Parcel in) {
        // RootBean's class loader is passed so that the recorded class name resolves.
        root = in.readParcelable(RootBean.class.getClassLoader());
    }

    public static class RootBean implements Parcelable{
        private String usm;
        private String more;
        private List<ResultBean> result;

        public static final Creator<RootBean> CREATOR = new SearchRootBeanCreator();

        public RootBean() {
        }

        public String getUsm() {
            return usm;
        }

        public List<ResultBean> getResult() {
            return result;
        }


        /**
         * Reads usm, more and then the hit list, mirroring writeToParcel, so result holds a new
         * list once this constructor returns.
         */
        protected RootBean(Parcel in) {
            usm = in.readString();
            more = in.readString();
            result =new ArrayList<>();
            // writeList stored each hit with its class name, and ResultBean's loader lets readList
            // rebuild each hit through ResultBean.CREATOR.
            in.readList(result,ResultBean.class.getClassLoader());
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

        public static class ResultBean implements Parcelable{

            private String url;
            private String title;
            private String abstraction;
            private String date;
            private String size;
            private String city_name;

            public static final Creator<ResultBean> CREATOR = new SearchResultBeanCreator();

            public ResultBean() {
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
             * Reads six strings in the same order as writeToParcel below. Since all of them are
             * strings, a swapped pair would silently exchange values rather than fail.
             */
            protected ResultBean(Parcel in) {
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
    }
}
