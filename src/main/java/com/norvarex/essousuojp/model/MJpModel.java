/*
 * Data-access model that sends requests two ways. Most calls go through a lazily built Retrofit
 * SearchApi, while weather and VIP ordering go through a lazily built Volley RequestQueue. Calls
 * that take a Callback2 wrap it in a response callback class given this model, and dispatchResult
 * passes a BaseResult on to the caller. The other calls pass the caller's own Retrofit callback or
 * Volley listeners straight through. Retrofit callbacks arrive on the main thread through
 * RetrofitFactory.
 */
package com.norvarex.essousuojp.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.AppConstants;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.FunctionBean;
import com.norvarex.essousuojp.bean.News;
import com.norvarex.essousuojp.bean.PM25Bean;
import com.norvarex.essousuojp.bean.SearchBean;
import com.norvarex.essousuojp.net.RetrofitFactory;
import com.norvarex.essousuojp.net.api.SearchApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Callback;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 首页、会员等数据的访问
 */
public class MJpModel {
    private SearchApi searchApi;
    private RequestQueue requestQueue;

    /**
     * Built on first use and reused for the life of this model instance.
     */
    private SearchApi getApi() {
        if (searchApi == null) {
            searchApi = RetrofitFactory.getRetrofit(AppConstants.ROOT_URL, GsonConverterFactory.create()).create(SearchApi.class);
        }
        return searchApi;
    }

    /**
     * The application context keeps the queue from holding on to an activity; the context from the
     * first call creates it.
     */
    private RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Only forwards the result, so the caller's Callback2 receives the BaseResult object
     * unchanged.
     */
    public void dispatchResult(Callback2 callback, BaseResult result) {
        callback.onResult(result);
    }

    public void getTopBanners(Callback2 callback) {
        // Both banner requests use BannerCallback as their wrapper.
        getApi().getTopBanners().enqueue(new BannerCallback(this, callback));
    }

    public void getBanners(String account, Callback2 callback) {
        getApi().getBanners(account).enqueue(new BannerCallback(this, callback));
    }

    public void getUserInfo(String account, Callback2 callback) {
        getApi().getUserInfo(account).enqueue(new BeanResultCallback(this, callback));
    }

    public void locate(Callback2 callback) {
        getApi().locate().enqueue(new BeanResultCallback(this, callback));
    }

    public void unsubscribeVip(String phone, Callback2 callback) {
        getApi().unsubscribeVip(phone).enqueue(new BeanResultCallback(this, callback));
    }

    public void updateUserType(String account, int userType, Callback2 callback) {
        getApi().updateUserType(account, userType).enqueue(new AvatarUploadCallback(this, callback));
    }

    public void getFunctionList(String account, Callback<BaseResult<List<FunctionBean>>> callback) {
        getApi().getFunctionList(account).enqueue(callback);
    }

    public void getNews(Callback<News> callback) {
        getApi().getNews().enqueue(callback);
    }

    public void getPm25(String city, Callback<PM25Bean> callback) {
        getApi().getPm25(city).enqueue(callback);
    }

    public void search(String keyword, String category, int page, Callback<SearchBean> callback) {
        getApi().search(keyword, category, page).enqueue(callback);
    }

    public void getWeather(String city, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        String url;
        try {
            // Encodes the city as UTF-8 form data, so "New York" becomes "New+York". UTF-8 is
            // always supported, so the catch only rethrows as unchecked.
            url = AppConstants.ROOT_URL + "weather?city=" + URLEncoder.encode(city, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        // Caching is off, so every call fetches fresh weather instead of a stored response.
        request.setShouldCache(false);
        // The application instance serves as context because no caller context is passed in.
        getRequestQueue(MyApplication.getInstance()).add(request);
    }

    /**
     * 支付服务下单，num为金额
     */
    public void orderVip(Context context, String num, String phone, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // VipOrderRequest sends the amount and phone as a POST form body to the order path of the
        // pay service.
        getRequestQueue(context).add(new VipOrderRequest(AppConstants.PAY_SERVICE_URL + "order", num, phone, listener, errorListener));
    }
}
