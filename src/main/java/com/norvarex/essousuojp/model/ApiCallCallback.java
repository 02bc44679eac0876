/*
 * Forwards the outcome of a Retrofit call with a plain BaseResult body to
 * UserModel.dispatchResult, with the caller's Callback2. Both success and failure reach the caller
 * through that one method.
 */
package com.norvarex.essousuojp.model;

import com.norvarex.essousuojp.bean.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApiCallCallback implements Callback<BaseResult> {
    final UserModel model;
    final com.example.alex.mvplibrary.model.Callback2 callback;

    ApiCallCallback(UserModel model, com.example.alex.mvplibrary.model.Callback2 callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        // Retrofit's body() is null for a non-2xx reply, and that null is passed on unchanged.
        model.dispatchResult(callback, response.body());
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        // Builds a result with code 10001 whose info is a fixed prefix followed by the throwable's
        // message; a null message is appended as the text null.
        BaseResult jpResponse = new BaseResult();
        jpResponse.setResultCode(10001);
        StringBuilder sb = new StringBuilder();
        sb.append("调用API失败").append(t.getMessage());
        jpResponse.setResultInfo(sb.toString());
        model.dispatchResult(callback, jpResponse);
    }
}
