/*
 * In this stub the mode, touch, shadow, fade and scroll-scale setters do nothing and the animate
 * flag is ignored. So the menu shows or hides at once and never follows a swipe, unlike the
 * library, which slides it by touch and with animation.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the sliding menu library: the menu layout lies behind, the activity's content above;
 * showMenu shifts the content right and leaves behindOffset pixels of it in view, showContent puts it back.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout behind;
    private View content;
    private int behindOffset;
    private boolean menuShowing;
    private OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void onClose();
    }

    public SlidingMenu(Activity activity) {
        super(activity);
        behind = new FrameLayout(activity);
        behind.setVisibility(View.GONE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
    }

    public void setShadowWidth(int width) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setBehindOffset(int offset) {
        behindOffset = offset;
        behind.setPadding(0, 0, offset, 0);
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindScrollScale(float scale) {
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        addView(content);
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, behind, true);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu(boolean animate) {
        behind.setVisibility(View.VISIBLE);
        content.setTranslationX(getWidth() - behindOffset);
        menuShowing = true;
    }

    public void showContent(boolean animate) {
        behind.setVisibility(View.GONE);
        content.setTranslationX(0);
        menuShowing = false;
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }
}
