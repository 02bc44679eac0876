/*
 * Handles a banner-list reply for MainActivity: on result code 1 it stores the list on the
 * activity, shows it with the vip flag fixed at construction, and writes it to the object cache; a
 * null result or any other code changes nothing.
 */
package com.norvarex.essousuojp.presenter;

import com.example.alex.mvplibrary.model.Callback2;
import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.bean.BaseResult;
import com.norvarex.essousuojp.util.ObjectCache;

import java.util.List;

class BannerListCallback implements Callback2<BaseResult<List<BannerBean>>> {

    final MainActivity activity;
    final boolean vip;

    BannerListCallback(MainActivity activity, boolean vip) {
        this.activity = activity;
        this.vip = vip;
    }

    @Override
    public void onResult(BaseResult<List<BannerBean>> result) {
        if (result != null && result.getResultCode() == 1) {
            activity.bannerList = result.getData();
            activity.view.updateBanners(vip, result.getData());
            try {
                // A failed cache write is only printed, so banners already shown stay on screen.
                ObjectCache.saveObject(result.getData(), "BANNERCACHE_NAME");
            } catch (Exception ex) {
                ex.printStackTrace(System.out);
            }
        }
    }
}
