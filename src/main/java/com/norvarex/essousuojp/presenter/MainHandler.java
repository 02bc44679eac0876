/*
 * Drives the news rotation on the main looper: each message 1 shows the next news page and
 * re-sends itself four seconds later, so a single message 1 keeps repeating; other message codes
 * are ignored.
 */
package com.norvarex.essousuojp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // 新闻翻页，4秒后再翻
            activity.view.showNextNewsPage(activity.news);
            sendEmptyMessageDelayed(1, 4000);
        }
    }
}
