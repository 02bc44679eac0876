/*
 * Takes the server's locate answer and, on result code 1, passes its city to
 * LocationRunnable.showCity, which decides whether the city counts as new and reloads the weather.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.DataBean;

class LocatingCallback implements Callback2<BaseResult<DataBean>> {

    final MainActivity activity;

    LocatingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult<DataBean> result) {
        if (result != null && result.getResultCode() == 1) {
            LocationRunnable.showCity(activity, result.getData().getCity());
        }
    }
}
