/*
 * Confirms an avatar change for UserAtvAct. The type chosen at request time is stored as the app's
 * user type only after result code 1, and then the screen closes; a failure toasts the server
 * message and leaves the screen open for another try.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.util.ToastUtil;

class UserTypeCallback implements Callback2<BaseResult> {
    final UserAtvAct activity;
    final int userType;

    UserTypeCallback(UserAtvAct activity, int userType) {
        this.activity = activity;
        this.userType = userType;
    }

    @Override
    public void onResult(BaseResult result) {
        if (result == null) return;
        if (result.getResultCode() == 1) {
            MyApplication.getInstance().setUserType(userType);
            ToastUtil.showShort(activity, "头像修改成功");
            activity.finish();
        } else {
            ToastUtil.showShort(activity, result.getResultInfo());
        }
    }
}
