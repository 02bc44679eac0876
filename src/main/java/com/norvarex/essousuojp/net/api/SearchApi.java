/*
 * Retrofit declaration of the server endpoints, with paths relative to the base URL. GET calls
 * send their arguments as query parameters, FormUrlEncoded POST calls send them as form fields,
 * and the converter given at build time parses each response. Account-related calls send their
 * value under the key mobile, except functions and banners, which use account.
 */
package com.norvarex.essousuojp.net.api;

import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.DataBean;
import com.norvarex.essousuojp.bean.FunctionBean;
import com.norvarex.essousuojp.bean.ItemWrapper;
import com.norvarex.essousuojp.bean.News;
import com.norvarex.essousuojp.bean.PM25Bean;
import com.norvarex.essousuojp.bean.SearchBean;
import com.norvarex.essousuojp.bean.UserLoginBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务端接口
 */
public interface SearchApi {

    @GET("functions")
    Call<BaseResult<List<FunctionBean>>> getFunctionList(@Query("account") String account);

    @GET("banners")
    Call<BaseResult<List<BannerBean>>> getBanners(@Query("account") String account);

    @GET("topBanners")
    Call<BaseResult<List<BannerBean>>> getTopBanners();

    @GET("locate")
    Call<BaseResult<DataBean>> locate();

    /**
     * The parameter is named mobile on the wire, although MJpModel passes an account value here.
     */
    @GET("user/info")
    Call<BaseResult<DataBean>> getUserInfo(@Query("mobile") String mobile);

    /**
     * Untyped BaseResult: no data type is declared for this response.
     */
    @FormUrlEncoded
    @POST("user/code")
    Call<BaseResult> getCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/login")
    Call<BaseResult<UserLoginBean>> login(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * The int user type is sent as decimal text in the form field user_type.
     */
    @FormUrlEncoded
    @POST("user/type")
    Call<BaseResult> updateUserType(@Field("mobile") String mobile, @Field("user_type") int userType);

    @FormUrlEncoded
    @POST("user/updateMember")
    Call<BaseResult<UserLoginBean>> updateMember(@Field("mobile") String mobile, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("user/unsubscribe")
    Call<BaseResult<DataBean>> unsubscribeVip(@Field("mobile") String mobile);

    /**
     * News, PM2.5 and search return their own bean types, not a BaseResult wrapper.
     */
    @GET("news")
    Call<News> getNews();

    @GET("pm25")
    Call<PM25Bean> getPm25(@Query("city") String city);

    /**
     * For example, search("news", "web", 2) requests s?q=news&category=web&page=2.
     */
    @GET("s")
    Call<SearchBean> search(@Query("q") String keyword, @Query("category") String category, @Query("page") int page);

    /**
     * 支付服务：查询订单
     */
    @GET("order")
    Call<ItemWrapper> getOrder(@Query("token") String token);
}
