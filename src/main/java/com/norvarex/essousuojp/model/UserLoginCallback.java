/*
 * Forwards login call results (a BaseResult of UserLoginBean) to UserModel.dispatchResult with the
 * caller's Callback2. On failure it builds its own result with code 10001, so the caller always
 * gets a BaseResult except when the body itself is null.
 */
package com.norvarex.essousuojp.model;

import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.UserLoginBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserLoginCallback implements Callback<BaseResult<UserLoginBean>> {
    final UserModel model;
    final com.example.alex.mvplibrary.model.Callback2 callback;

    UserLoginCallback(UserModel model, com.example.alex.mvplibrary.model.Callback2 callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<BaseResult<UserLoginBean>> call, Response<BaseResult<UserLoginBean>> response) {
        // body() is null on a non-2xx reply and goes to dispatchResult as null.
        model.dispatchResult(callback, response.body());
    }

    @Override
    public void onFailure(Call<BaseResult<UserLoginBean>> call, Throwable t) {
        // The result carries no UserLoginBean, only code 10001 and info made of a fixed prefix
        // plus t.getMessage(), which shows as null when the throwable has no message.
        BaseResult<UserLoginBean> jpResponse = new BaseResult<>();
        jpResponse.setResultCode(10001);
        StringBuilder sb = new StringBuilder();
        sb.append("调用API失败").append(t.getMessage());
        jpResponse.setResultInfo(sb.toString());
        model.dispatchResult(callback, jpResponse);
    }
}
