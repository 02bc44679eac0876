package com.norvarex.essousuojp.view;

import android.support.design.widget.AppBarLayout;

class MainViewOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final MainView mainView;

    MainViewOffsetListener(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        final int totalScrollRange = appBarLayout.getTotalScrollRange();
        //视觉差
        float v = 1 - Math.abs(i) * 2.0f / totalScrollRange;
        if (v <= 0) {
            v = 0;
        }
        mainView.updateHeaderAlpha(v);

        if (i == 0) { //已完全展开
            mainView.syncSearchText(true);
        } else if (i == -totalScrollRange) { //完全折叠
            mainView.syncSearchText(false);
        }
    }
}
