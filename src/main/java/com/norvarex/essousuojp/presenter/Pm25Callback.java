/*
 * Shows the PM2.5 reply on MainActivity's view. A failed request and an empty body both reach
 * showPm25 as null, which is the same unknown state the weather error path uses.
 */
package com.norvarex.essousuojp.presenter;

import com.norvarex.essousuojp.bean.PM25Bean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class Pm25Callback implements Callback<PM25Bean> {

    final MainActivity activity;

    Pm25Callback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PM25Bean> call, Response<PM25Bean> response) {
        activity.view.showPm25(response.body());
    }

    @Override
    public void onFailure(Call<PM25Bean> call, Throwable t) {
        activity.view.showPm25(null);
    }
}
