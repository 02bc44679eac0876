/*
 * Reloads MainActivity's avatar each time the sliding menu closes, using the same argument 100
 * that UserInfoCallback passes.
 */
package com.norvarex.essousuojp.presenter;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuCloseListener implements SlidingMenu.OnCloseListener {

    final MainActivity activity;

    MenuCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        // 菜单中可能更换了头像
        activity.view.loadAvatar(100);
    }
}
