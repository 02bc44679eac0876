/*
 * Reacts to app bar scrolling by fading the main view's header. It also switches the search text
 * once the bar is fully expanded or fully collapsed.
 */
package com.norvarex.essousuojp.view;

import android.support.design.widget.AppBarLayout;

class MainViewOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final MainView mainView;

    MainViewOffsetListener(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final int totalScrollRange = appBarLayout.getTotalScrollRange();
        //视觉差
        float percent = 1 - Math.abs(verticalOffset) * 2.0f / totalScrollRange;
        // The header fades twice as fast as the bar scrolls. With a 400 px range, offset -100
        // gives 0.5, and offset -300 gives -0.5, which is clamped to 0.
        if (percent <= 0) {
            percent = 0;
        }
        mainView.updateHeaderAlpha(percent);

        // Only the two exact end offsets trigger a sync; offsets in between leave the search text
        // as it was.
        if (verticalOffset == 0) { //已完全展开
            mainView.syncSearchText(true);
        } else if (verticalOffset == -totalScrollRange) { //完全折叠
            mainView.syncSearchText(false);
        }
    }
}
