/*
 * Completes a login for UserLoginAct: on result code 1 it records the phone as the account, marks
 * the app logged in, copies member level and user type from the reply and closes the login screen;
 * on other codes it toasts the server's message.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.UserLoginBean;
import com.norvarex.essousuojp.util.ToastUtil;

class LoginResultCallback implements Callback2<BaseResult<UserLoginBean>> {
    final UserLoginAct activity;
    /**
     * The phone typed when the request was made, kept here because it, not anything in the reply,
     * becomes the stored account.
     */
    final String phone;

    LoginResultCallback(UserLoginAct activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResult(BaseResult<UserLoginBean> result) {
        if (result == null) return;
        if (result.getResultCode() == 1) {
            UserLoginBean data = result.getData();
            MyApplication.getInstance().setAccount(phone);
            MyApplication.getInstance().setLoggedIn(true);
            MyApplication.getInstance().setMemberLevel(data.getMember_level());
            MyApplication.getInstance().setUserType(data.getUser_type());
            activity.finish();
        } else {
            ToastUtil.showShort(activity, result.getResultInfo());
        }
    }
}
