/*
 * Drives a CountdownTimer through repeated messages. Each message takes one interval off the
 * remaining time and then finishes, ticks or waits out the remainder. It locks on the timer, the
 * same monitor that start and cancel hold, so a cancel always wins over a pending message.
 */
package com.norvarex.essousuojp.util;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {

    final CountdownTimer timer;

    TimerHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {

        synchronized(timer) {
            // A message that was already queued when cancel ran is dropped here.
            if (timer.cancelled) {
                return;
            }

            // The interval is subtracted before any tick, so onTick never sees the full duration.
            // With 3000 ms and a 1000 ms interval you get tick(2000), tick(1000), then finish.
            timer.millisRemaining -= timer.countDownInterval;
            // When the rest is shorter than one interval, it waits that rest without ticking. With
            // 2500 ms: tick(1500), a 500 ms wait, then finish.
            if (timer.millisRemaining <= 0) {
                timer.onFinish();
            } else if (timer.millisRemaining < timer.countDownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), timer.millisRemaining);
            } else {
                timer.onTick(timer.millisRemaining);
                sendMessageDelayed(obtainMessage(1), timer.countDownInterval);
            }
        }
    }
}
