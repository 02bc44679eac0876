/*
 * Holds nine device and app strings, and its only behaviour is rendering them as one readable
 * summary.
 */
package com.norvarex.essousuojp.bean;

public class LoadLogInfo {
    private String mobileImei;
    private String qn;
    private String androidId;
    private String deviceId;
    private String phoneBrand;
    private String mac;
    private String phoneModel;
    private String androidVersion;
    private String appVersion;

    /**
     * Each value follows its key inside single quotes. A null field prints as 'null', so a null
     * mobileImei gives mobileImei='null'.
     */
    @Override
    public String toString() {
        return "LoadLog{" +
                "mobileImei='" + mobileImei + '\'' +
                ", qn='" + qn + '\'' +
                ", androidId='" + androidId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", phoneBrand='" + phoneBrand + '\'' +
                ", mac='" + mac + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", androidVersion='" + androidVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
