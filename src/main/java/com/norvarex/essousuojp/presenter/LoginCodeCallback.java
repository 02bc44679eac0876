/*
 * Reports the outcome of a verification-code request on the login screen: on result code 1 a toast
 * says the code was sent, otherwise it shows the server's resultInfo; a null result shows nothing.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.util.ToastUtil;

class LoginCodeCallback implements Callback2<BaseResult> {
    final UserLoginAct activity;

    LoginCodeCallback(UserLoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult result) {
        if (result == null) return;
        if (result.getResultCode() == 1) {
            ToastUtil.showShort(activity, "验证码已发送");
        } else {
            ToastUtil.showShort(activity, result.getResultInfo());
        }
    }
}
