/*
 * Countdown for WelcomeAct that shows the remaining seconds on the skip button on each tick. When
 * time runs out it opens MainActivity and finishes the welcome screen.
 */
package com.norvarex.essousuojp.act;

import android.content.Intent;

import com.norvarex.essousuojp.presenter.MainActivity;
import com.norvarex.essousuojp.util.CountdownTimer;

class WelcomeCountDown extends CountdownTimer {
    final WelcomeAct activity;

    WelcomeCountDown(WelcomeAct activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows as 2s.
        activity.skipButton.setText("跳过 " + millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
