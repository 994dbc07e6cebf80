/*
 * Wraps a NetCallBack so that only the first outcome reaches it: a success, an error, or a timeout
 * error raised by a one-thread scheduler after a set number of seconds. The timer starts in the
 * constructor. Whichever of the three methods first wins the atomic flag shuts the scheduler down
 * and forwards its result. Any later calls are dropped.
 */
package com.ld.dashcam.library.interf;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutNetCallBack implements NetCallBackWithTimeout {

    private int TIMEOUT_SECONDS = 10;
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    private ScheduledFuture<?> timeoutFuture;

    private final AtomicBoolean finished = new AtomicBoolean(false);

    private final NetCallBack callback;

    public TimeoutNetCallBack(NetCallBack callback) {
        this.callback = callback;
        startTimeout();
    }

    public TimeoutNetCallBack(NetCallBack callback, int time) {
        this.callback = callback;
        // The value is in seconds and is also used in the timeout message. A zero or negative
        // value makes the timeout task eligible to run at once.
        this.TIMEOUT_SECONDS = time;
        startTimeout();
    }

    private void startTimeout() {
        timeoutFuture = scheduler.schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        onTimeout();
                    }
                }, TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    private void cancelTimeout() {
        if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
            timeoutFuture.cancel(true);
        }
        scheduler.shutdown();
    }

    @Override
    public void onResponseSuccess(Object result) {
        // compareAndSet lets only the first of success, error or timeout through. This holds even
        // when a network reply and the timer race on different threads.
        if (!finished.compareAndSet(false, true)) return;
        cancelTimeout();
        callback.onResponseSuccess(result);
    }

    @Override
    public void onResponseError(Object error) {
        if (!finished.compareAndSet(false, true)) return;
        cancelTimeout();
        callback.onResponseError(error);
    }

    @Override
    public void onTimeout() {
        if (!finished.compareAndSet(false, true)) return;
        // No cancel is needed here because this code runs inside the timeout task itself. shutdown
        // lets the scheduler thread end once the task returns.
        scheduler.shutdown();
        callback.onResponseError("Timeout after " + TIMEOUT_SECONDS + " seconds");
    }
}
