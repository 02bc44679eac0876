/*
 * Handles the member-update reply for SPPayActivity. On result code 1 it marks the user logged in,
 * stores the returned member level and finishes the activity with result 10101. A null body, any
 * other code or a network failure leaves both the state and the activity as they were.
 */
package com.norvarex.essousuojp.act;

import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.UserLoginBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SPPayResultCallback implements Callback<BaseResult<UserLoginBean>> {
    final SPPayActivity activity;

    SPPayResultCallback(SPPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BaseResult<UserLoginBean>> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<BaseResult<UserLoginBean>> call, Response<BaseResult<UserLoginBean>> response) {
        BaseResult<UserLoginBean> body = response.body();
        if (body != null && body.getResultCode() == 1) {
            // getData() is read without a null check, so a code-1 body is expected to carry data.
            int member_level = body.getData().getMember_level();
            MyApplication.getInstance().setAccount(MyApplication.getInstance().getAccount());
            MyApplication.getInstance().setLoggedIn(true);
            MyApplication.getInstance().setMemberLevel(member_level);
            activity.setResult(10101);
            activity.finish();
        }
    }
}
