/*
 * Runnable posted by Banner's handler; each run advances the banner one page.
 */
package com.norvarex.essousuojp.customviews.banner;

class AutoPlayTask implements Runnable {

    final Banner banner;

    AutoPlayTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.showNextPage();
    }
}
