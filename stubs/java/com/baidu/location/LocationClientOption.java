package com.baidu.location;

/**
 * Stand-in for the positioning SDK's options; the stand-in client uses only the scan span.
 */
public class LocationClientOption {

    private int scanSpan;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }
}
