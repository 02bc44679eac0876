/*
 * Second step of WebPayAct's success path. It reads the order response and, only when its name
 * field is "1", sends the detail text as the order id to the search service's member-update call.
 * WebPayUserCallback then handles that reply.
 */
package com.norvarex.essousuojp.act;

import android.text.TextUtils;

import com.norvarex.essousuojp.AppConstants;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.ItemWrapper;
import com.norvarex.essousuojp.net.RetrofitFactory;
import com.norvarex.essousuojp.net.api.SearchApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

class WebPayOrderCallback implements Callback<ItemWrapper> {
    final WebPayAct activity;

    WebPayOrderCallback(WebPayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ItemWrapper> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<ItemWrapper> call, Response<ItemWrapper> response) {
        // A null body, an empty code or any code other than "1" stops here and leaves the activity
        // open; network failures are ignored too.
        if (null == response.body()) return;
        String appCode = response.body().getName();
        if (TextUtils.isEmpty(appCode)) return;
        if (appCode.equals("1")) {
            // getDetail() is dereferenced without a check, so a code-1 response is expected to
            // include a detail.
            String orderId = response.body().getDetail().getText();
            // 更新等级
            SearchApi searchApi = RetrofitFactory
                    .getRetrofit(AppConstants.ROOT_URL, GsonConverterFactory.create())
                    .create(SearchApi.class);
            searchApi.updateMember(MyApplication.getInstance().getAccount(), orderId)
                    .enqueue(new WebPayUserCallback(this));
        }
    }
}
