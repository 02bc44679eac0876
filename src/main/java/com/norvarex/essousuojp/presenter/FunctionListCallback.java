/*
 * Retrofit callback for MainActivity's function list: a body with result code 1 goes to
 * activity.showFunctions and is then written to the object cache under its own key.
 */
package com.norvarex.essousuojp.presenter;

import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.FunctionBean;
import com.norvarex.essousuojp.util.ObjectCache;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FunctionListCallback implements Callback<BaseResult<List<FunctionBean>>> {

    final MainActivity activity;

    FunctionListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseResult<List<FunctionBean>>> call, Response<BaseResult<List<FunctionBean>>> response) {
        BaseResult<List<FunctionBean>> body = response.body();
        if (body != null && body.getResultCode() == 1) {
            activity.showFunctions(body.getData());
            try {
                // Saving comes after showing, so a cache failure, which is only printed, cannot
                // stop the list from appearing.
                ObjectCache.saveObject(body.getData(), "FUNCTION_CACHE_NAME");
            } catch (Exception ex) {
                ex.printStackTrace(System.out);
            }
        }
    }

    /**
     * A failed request is ignored, so whatever the screen already shows stays.
     */
    @Override
    public void onFailure(Call<BaseResult<List<FunctionBean>>> call, Throwable t) {

    }
}
