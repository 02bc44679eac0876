/*
 * Per-page click handler created in instantiateItem that forwards its fixed position to the
 * adapter's clickListener. Banner.setOnBannerItemClickListener must set that listener before a
 * tap.
 */
package com.norvarex.essousuojp.customviews.banner;

import android.view.View;

class BannerPageClickListener implements View.OnClickListener {

    final BaseBannerAdapter adapter;
    final int position;

    BannerPageClickListener(BaseBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onBannerClick(position);
    }
}
