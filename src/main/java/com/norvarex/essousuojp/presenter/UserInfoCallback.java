/*
 * Applies the user-info reply on MainActivity: on result code 1 it stores member level and user
 * type in the app and records the level on the activity. Banners and avatar are refreshed whatever
 * the result, so a failed or null reply still redraws them.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.bean.DataBean;

class UserInfoCallback implements Callback2<BaseResult<DataBean>> {

    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult<DataBean> result) {
        if (result != null && result.getResultCode() == 1) {
            MyApplication.getInstance().setMemberLevel(result.getData().getMember_level());
            MyApplication.getInstance().setUserType(result.getData().getUser_type());
            // The banners are refreshed below for this level, so onWindowFocusChanged must not
            // see it as a change.
            activity.vipLevel = result.getData().getMember_level();
        }
        activity.refreshBanners();
        activity.view.loadAvatar(100);
    }
}
