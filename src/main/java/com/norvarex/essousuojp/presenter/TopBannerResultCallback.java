/*
 * Works like BannerListCallback but without caching: on result code 1 it stores the banners on
 * MainActivity and shows them, setting the vip flag at reply time from whether the app's member
 * level is above zero.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.MyApplication;
import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.bean.BaseResult;

import java.util.List;

class TopBannerResultCallback implements Callback2<BaseResult<List<BannerBean>>> {

    final MainActivity activity;

    TopBannerResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseResult<List<BannerBean>> result) {
        if (result != null && result.getResultCode() == 1) {
            activity.bannerList = result.getData();
            activity.view.updateBanners(MyApplication.getInstance().getMemberLevel() > 0, result.getData());
        }
    }
}
