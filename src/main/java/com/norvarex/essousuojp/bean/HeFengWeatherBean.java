/*
 * Nested Parcelable types for a weather response: HeWeather5Bean nests AqiBean (with CityBean) and
 * DailyForecastBean (with CondBean, TmpBean and WindBean). None of these classes declares a field,
 * so every writeToParcel writes nothing and every Parcel constructor reads nothing, which keeps
 * writing and reading in step at zero bytes. Each class exposes a public static CREATOR built from
 * its own creator class.
 */
package com.norvarex.essousuojp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeFengWeatherBean implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel, so
     * it must stay public and static.
     */
    public static final Creator<HeFengWeatherBean> CREATOR = new HeFengWeatherBeanCreator();

    public HeFengWeatherBean() {
    }

    /**
     * Reads nothing, matching writeToParcel; a field added later must be read here in the same
     * order it is written.
     */
    protected HeFengWeatherBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Writes nothing because the class has no fields; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * This is only a nested type: HeFengWeatherBean has no field of it, so parcelling the outer
     * object carries no weather data.
     */
    public static class HeWeather5Bean implements Parcelable {

        public static final Creator<HeWeather5Bean> CREATOR = new HeWeather5BeanCreator();

        public HeWeather5Bean() {
        }

        protected HeWeather5Bean(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Like its siblings, it holds no state, and the same zero-byte parcelling applies to its
         * nested CityBean.
         */
        public static class AqiBean implements Parcelable {

            public static final Creator<AqiBean> CREATOR = new AqiBeanCreator();

            public AqiBean() {
            }

            protected AqiBean(Parcel in) {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            public static class CityBean implements Parcelable {

                public static final Creator<CityBean> CREATOR = new CityBeanCreator();

                public CityBean() {
                }

                protected CityBean(Parcel in) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            }
        }

        /**
         * It holds no state either, and its three nested types are equally empty.
         */
        public static class DailyForecastBean implements Parcelable {

            public static final Creator<DailyForecastBean> CREATOR = new DailyForecastBeanCreator();

            public DailyForecastBean() {
            }

            protected DailyForecastBean(Parcel in) {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            public static class CondBean implements Parcelable {

                public static final Creator<CondBean> CREATOR = new CondBeanCreator();

                public CondBean() {
                }

                protected CondBean(Parcel in) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            }

            public static class TmpBean implements Parcelable {

                public static final Creator<TmpBean> CREATOR = new TmpBeanCreator();

                public TmpBean() {
                }

                protected TmpBean(Parcel in) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            }

            public static class WindBean implements Parcelable {

                public static final Creator<WindBean> CREATOR = new WindBeanCreator();

                public WindBean() {
                }

                protected WindBean(Parcel in) {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            }
        }
    }
}
