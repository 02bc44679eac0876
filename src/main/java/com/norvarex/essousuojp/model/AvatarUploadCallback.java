/*
 * Forwards the result of a BaseResult Retrofit call to MJpModel.dispatchResult with the caller's
 * Callback2. A network failure is turned into a result carrying code 10001 and the exception text,
 * so the caller handles both cases through one path.
 */
package com.norvarex.essousuojp.model;

import com.norvarex.essousuojp.bean.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AvatarUploadCallback implements Callback<BaseResult> {
    final MJpModel model;
    final com.example.alex.mvplibrary.model.Callback2 callback;

    AvatarUploadCallback(MJpModel model, com.example.alex.mvplibrary.model.Callback2 callback){
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        // For a non-2xx reply, body() is null and is dispatched as is.
        model.dispatchResult(callback, response.body());
    }

    @Override
    public void onFailure(Call<BaseResult> call, Throwable t) {
        // The info text is a fixed prefix joined to t.getMessage(); a null message becomes the
        // text null.
        BaseResult jpResponse = new BaseResult();
        jpResponse.setResultCode(10001);
        StringBuilder sb = new StringBuilder();
        sb.append("上传头像失败！，").append(t.getMessage());
        jpResponse.setResultInfo(sb.toString());
        model.dispatchResult(callback, jpResponse);
    }
}
