/*
 * Wraps a Baidu LocationClient for one-shot location requests. The constructor creates the client
 * with a cached high-accuracy option that also asks for address, description and POI list, and
 * registers this object as its listener. startLocation and stopLocation use the lock and the
 * client's started state so start and stop are not repeated. Each received location is sorted into
 * a success or an error callback, and the client is then stopped, so one start yields one report.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位工具类
 */
public class LocationHelper implements BDLocationListener {

    /**
     * Baidu 定位对象
     */
    private LocationClient client = null;

    /**
     * 定位配置选项
     */
    private LocationClientOption option;

    /**
     * 定位回调
     */
    private LocationCallback locationCallback;

    /**
     * 线程锁
     */
    private final Object lock = new Object();

    /**
     * Once true, registerListener refuses every later listener, including a different one.
     */
    boolean registered;

    public LocationHelper(Context context) {
        //初始化百度定位客户端
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getLocationOption());
                registerListener(this);
            }
        }
    }

    /**
     * Builds the option on first call and caches it, so later calls return the same object and
     * changes to it are shared.
     */
    public LocationClientOption getLocationOption() {

        if (option == null) {
            LocationClientOption mOption = new LocationClientOption();

            //设置定位模式为高精度
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            //设置发起定位请求的间隔，单位毫秒
            mOption.setScanSpan(1000);

            //需要地址信息
            mOption.setIsNeedAddress(true);

            mOption.setIgnoreKillProcess(true);

            //需要位置描述
            mOption.setIsNeedLocationDescribe(true);

            //需要兴趣点列表
            mOption.setIsNeedLocationPoiList(true);

            option = mOption;
        }
        return option;
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * 注册监听器，只注册一次
     *
     * @param locationListener 定位监听器
     * @return 本次是否注册成功
     */
    public boolean registerListener(BDLocationListener locationListener) {
        boolean isSuccess = false;
        // A null listener, or any call after the first success, registers nothing and returns
        // false.
        if (locationListener != null && !registered) {
            client.registerLocationListener(locationListener);
            registered = true;
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 开启定位
     */
    public void startLocation() {

        synchronized (lock) {
            // Skips start when the client is already running, so repeated calls do not restart it.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {

        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // GPS, network and offline results all go to onLocated. Server error, network exception
        // and criteria exception go to onLocationError with a message. Any other type produces no
        // callback.
        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation){
            if (locationCallback != null) {
                locationCallback.onLocated(bdLocation);
            }
            System.out.println("gps定位成功");
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation){
            if (locationCallback != null) {
                locationCallback.onLocated(bdLocation);
            }
            System.out.println("网络定位成功");
        } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation){
            if (locationCallback != null) {
                locationCallback.onLocated(bdLocation);
            }
            System.out.println("离线定位成功，离线定位结果也是有效的");
        } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            if (locationCallback != null) {
                locationCallback.onLocationError("服务端网络定位失败");
            }
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            if (locationCallback != null) {
                locationCallback.onLocationError("网络不同导致定位失败，请检查网络是否通畅");
            }
        } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
            if (locationCallback != null) {
                locationCallback.onLocationError("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
        }

        // Stops after every result, whatever its type, so the 1000 ms scan span never yields a
        // second report unless startLocation is called again.
        stopLocation();
    }

    /**
     * Hotspot messages are ignored.
     */
    @Override
    public void onConnectHotSpotMessage(String message, int state) {

    }
}
