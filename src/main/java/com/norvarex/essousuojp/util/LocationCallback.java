package com.norvarex.essousuojp.util;

import com.baidu.location.BDLocation;

public interface LocationCallback {

    /**
     * 定位成功
     *
     * @param location 定位结果
     */
    public void onLocated(BDLocation location);

    /**
     * 定位错误
     *
     * @param locationError 错误信息
     */
    public void onLocationError(String locationError);

}
