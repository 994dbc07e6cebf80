/*
 * Wraps an Android CountDownTimer of 10 s with 1 s ticks and passes each tick and the end to the
 * callback. start() restarts the count; cancel() stops it without onFinish.
 */
package com.ld.dashcam.library.utils;

import android.os.CountDownTimer;

/** Counts down the time a device search may take (10 s, ticking each second). */
public class CountdownTimerUtil {
    private static final long TOTAL_MILLIS = 10_000;
    private static final long TICK_MILLIS = 1_000;

    public interface TimerCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer timer;

    public CountdownTimerUtil(final TimerCallback callback) {
        // The timer posts its callbacks through the looper of the thread that builds it.
        timer = new CountDownTimer(TOTAL_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
