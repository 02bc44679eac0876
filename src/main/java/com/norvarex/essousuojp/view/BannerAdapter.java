/*
 * Feeds banner entries to the shared banner base adapter. Each image is loaded with Glide, and
 * each entry's description text is bound to the describe view.
 */
package com.norvarex.essousuojp.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easou.search.R;
import com.norvarex.essousuojp.bean.BannerBean;
import com.norvarex.essousuojp.customviews.banner.BaseBannerAdapter;

import java.util.List;

class BannerAdapter extends BaseBannerAdapter<BannerBean> {

    final MainView mainView;

    BannerAdapter(MainView mainView, List datas) {
        super(datas);
        this.mainView = mainView;
    }

    @Override
    public void loadBannerImage(ImageView imageView, BannerBean bean) {
        // The main view's presenter supplies the Glide context. The launcher icon is shown while
        // the image loads and stays in place if the load fails.
        Glide.with(mainView.presenter)
                .load(bean.getImg())
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
    }

    @Override
    protected void bindDescribe(TextView describeView, BannerBean describe) {
        describeView.setText(describe.getDescribe());
    }
}
