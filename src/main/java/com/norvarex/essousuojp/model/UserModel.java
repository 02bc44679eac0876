/*
 * Model for phone login that sends requests through its own lazily created Retrofit SearchApi. It
 * wraps each caller's Callback2 in a response callback given this model: getCode posts the phone
 * to user/code, and login posts phone and code to user/login. dispatchResult forwards a BaseResult
 * to the caller.
 */
package com.norvarex.essousuojp.model;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.AppConstants;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.net.RetrofitFactory;
import com.norvarex.essousuojp.net.api.SearchApi;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用户登录相关的访问
 */
public class UserModel {
    private SearchApi searchApi;

    private SearchApi getApi() {
        if (searchApi == null) {
            searchApi = RetrofitFactory.getRetrofit(AppConstants.ROOT_URL, GsonConverterFactory.create()).create(SearchApi.class);
        }
        return searchApi;
    }

    public void dispatchResult(Callback2 callback, BaseResult result) {
        callback.onResult(result);
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone, Callback2 callback) {
        getApi().getCode(phone).enqueue(new ApiCallCallback(this, callback));
    }

    public void login(String phone, String code, Callback2 callback) {
        getApi().login(phone, code).enqueue(new UserLoginCallback(this, callback));
    }
}
