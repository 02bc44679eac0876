/*
 * FrameLayout holding a full-size ViewPager, with auto-play driven by a main-thread Handler and a
 * single AutoPlayTask. startAutoPlay schedules the first step, and each step advances the page and
 * schedules the next, so play continues as a chain.
 */
package com.norvarex.essousuojp.customviews.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 自动轮播广告：每3秒翻到下一页，末页之后回到第一页
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AutoPlayTask autoPlayTask = new AutoPlayTask(this);
    private BaseBannerAdapter adapter;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be set before startAutoPlay or setOnBannerItemClickListener, since both
        // rely on it.
        viewPager.setAdapter(adapter);
    }

    public void startAutoPlay() {
        // A second start replaces the pending step instead of adding another.
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, 3000);
    }

    public void setOnBannerItemClickListener(BannerClickListener listener) {
        adapter.clickListener = listener;
    }

    void showNextPage() {
        // With 4 pages, page 3 wraps back to 0. At least one page is needed, because with zero the
        // modulo throws ArithmeticException.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
        handler.postDelayed(autoPlayTask, 3000);
    }
}
