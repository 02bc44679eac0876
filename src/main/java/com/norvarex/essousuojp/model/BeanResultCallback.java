/*
 * Forwards the result of a call returning a BaseResult of DataBean to MJpModel.dispatchResult with
 * the caller's Callback2. A failure is reported with code 0 and a fixed message.
 */
package com.norvarex.essousuojp.model;

import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.DataBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BeanResultCallback implements Callback<BaseResult<DataBean>> {
    final MJpModel model;
    final com.example.alex.mvplibrary.model.Callback2 callback;

    BeanResultCallback(MJpModel model, com.example.alex.mvplibrary.model.Callback2 callback){
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BaseResult<DataBean>> call, Response<BaseResult<DataBean>> response) {
        // A non-2xx reply has a null body(), which is forwarded unchanged.
        model.dispatchResult(callback, response.body());
    }

    @Override
    public void onFailure(Call<BaseResult<DataBean>> call, Throwable t) {
        // The throwable is ignored. Code 0 and a fixed text mark the failure, and no data is set.
        BaseResult<DataBean> jpResponse = new BaseResult<>();
        jpResponse.setResultInfo("访问异常，请稍后再试");
        jpResponse.setResultCode(0);
        model.dispatchResult(callback, jpResponse);
    }
}
