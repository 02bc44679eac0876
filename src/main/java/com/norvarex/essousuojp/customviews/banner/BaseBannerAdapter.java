/*
 * PagerAdapter that builds each banner page in code: a FrameLayout with a centre-cropped image
 * filling it and a white caption along the bottom. Subclasses supply how an item's image is loaded
 * and how its caption is filled. Each page gets a click handler carrying its position for the
 * clickListener that Banner sets.
 */
package com.norvarex.essousuojp.customviews.banner;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 轮播页：图片加底部描述
 */
public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    private final List<T> datas;
    BannerClickListener clickListener;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract void loadBannerImage(ImageView imageView, T bean);

    protected abstract void bindDescribe(TextView describeView, T bean);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, so identity comparison matches a view to its object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView describeView = new TextView(container.getContext());
        describeView.setTextColor(Color.WHITE);
        // 0x66000000 is black at alpha 0x66 (about 40%), which keeps the caption readable over the
        // image.
        describeView.setBackgroundColor(0x66000000);
        page.addView(describeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        loadBannerImage(imageView, datas.get(position));
        bindDescribe(describeView, datas.get(position));
        page.setOnClickListener(new BannerPageClickListener(this, position));
        // The page must be in the container before it is returned, because the returned object is
        // the page view itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the page that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
