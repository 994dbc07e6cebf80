package com.ld.dashcam.library.utils;

import android.content.Context;
import android.os.Handler;

import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.ld.dashcam.library.manager.jl.ClientManager;
import com.ld.dashcam.library.service.CommunicationService;

/**
 * Keeps the JieLi session alive: every period it sends CTP_KEEP_ALIVE to the camera and counts it
 * as unanswered until the camera's CTP_KEEP_ALIVE notice calls resetTimeoutCount. When the count
 * reaches the limit it tells the handler MSG_HEARTBEAT_CONNECTION_TIMEOUT and stops.
 */
public class HeartbeatTask extends Thread {
    private static final String TAG = "HeartbeatTask";
    private final Handler handler;
    private final Context context;
    private volatile boolean running;
    private volatile long periodMillis = 5_000;
    private volatile int timeoutLimit = 6;
    private volatile int timeoutCount;

    public HeartbeatTask(Handler handler, Context context) {
        this.handler = handler;
        this.context = context.getApplicationContext();
    }

    /** period in the unit of the camera's KEEP_ALIVE_INTERVAL notice (ms); limit in beats. */
    public void setPeriodAndTimeout(int period, int limit) {
        if (period > 0) {
            periodMillis = period;
        }
        if (limit > 0) {
            timeoutLimit = limit;
        }
    }

    public void resetTimeoutCount() {
        timeoutCount = 0;
    }

    public boolean isHeartbeatTaskRunning() {
        return running;
    }

    public void stopRunning() {
        running = false;
        interrupt();
    }

    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    @Override
    public void run() {
        while (running) {
            if (timeoutCount >= timeoutLimit) {
                LogUtils.e(TAG, "no keep-alive answer from the device");
                running = false;
                handler.sendEmptyMessage(CommunicationService.MSG_HEARTBEAT_CONNECTION_TIMEOUT);
                return;
            }
            SettingCmd cmd = new SettingCmd();
            cmd.setTopic("CTP_KEEP_ALIVE");
            cmd.setOperation("PUT");
            timeoutCount++;
            ClientManager.getClient(context).tryToPut(cmd, code -> {
                if (code != 1) {
                    LogUtils.e(TAG, "keep-alive not sent");
                }
            });
            try {
                Thread.sleep(periodMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
