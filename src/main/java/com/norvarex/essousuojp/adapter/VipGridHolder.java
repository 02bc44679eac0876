/*
 * View holder for one grid cell; it caches the ImageView that VipGridAdapter loads and fades.
 */
package com.norvarex.essousuojp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.easou.search.R;

class VipGridHolder extends RecyclerView.ViewHolder {
    final ImageView img;

    VipGridHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.vip_grid_img);
    }
}
