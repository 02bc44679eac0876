/*
 * Forwards banner-list call results (a BaseResult holding a List of BannerBean) to
 * MJpModel.dispatchResult with the caller's Callback2.
 */
package com.norvarex.essousuojp.model;

import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.bean.BaseResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BannerCallback implements Callback<BaseResult<List<BannerBean>>> {
    final MJpModel model;
    final com.example.alex.mvplibrary.model.Callback2 callback;

    BannerCallback(MJpModel model, com.example.alex.mvplibrary.model.Callback2 callback){
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BaseResult<List<BannerBean>>> call, Response<BaseResult<List<BannerBean>>> response) {
        // body() is null for a non-2xx reply; the caller sees that null.
        model.dispatchResult(callback, response.body());
    }

    @Override
    public void onFailure(Call<BaseResult<List<BannerBean>>> call, Throwable t) {
        // Unlike the other callbacks, which use code 10001 and include the exception text, failure
        // here uses code 0 and a fixed message. The throwable is not read, and the result's data
        // is left unset.
        BaseResult<List<BannerBean>> jpResponse = new BaseResult<>();
        jpResponse.setResultInfo("访问异常，请稍后再试");
        jpResponse.setResultCode(0);
        model.dispatchResult(callback, jpResponse);
    }
}
