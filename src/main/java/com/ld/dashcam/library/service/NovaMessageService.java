package com.ld.dashcam.library.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ld.dashcam.library.rxbus.RxBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class NovaMessageService extends Service implements LifecycleObserver {
    public static final String TAG = "NovaMessageService";
    /**
     * Volatile because onDestroy writes it on the main thread while the worker thread reads it.
     */
    private volatile boolean bStopService = false;
    private Socket mSocket;


    private Thread mServerThread;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        bStopService = false;


        // A new thread is made only when none is alive, so repeated start commands never open a
        // second connection.
        if (mServerThread == null || !mServerThread.isAlive()) {
            mServerThread = new Thread(new ServerRunnable(), "messageServerThread");
            mServerThread.start();
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        bStopService = true;
        try {
            // Closing the socket unblocks the worker's pending read, which then throws and ends
            // the thread.
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
            }
            if (mServerThread != null && mServerThread.isAlive()) {
                mServerThread.interrupt();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error closing socket or thread", e);
        }
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class ServerRunnable implements Runnable {
        @Override
        public void run() {
            try {
                // Connecting here keeps network I/O off the main thread; if the connection fails,
                // the constructor throws and the catch below ends the thread.
                mSocket = new Socket("192.168.1.254", 3333); // 连接到指定IP和端口
                byte[] buf = new byte[4096];

                while (!bStopService) {
                    if (mSocket.isClosed() || !mSocket.isConnected()) {
                        handleSocketDisconnect();
                        break;
                    }

                    InputStream inputStream = mSocket.getInputStream();
                    // Blocks until data arrives; -1 means the peer closed the connection.
                    int length = inputStream.read(buf);
                    if (length < 0) {
                        handleSocketDisconnect();
                        break;
                    }
                    // A zero-length read is skipped; only non-empty chunks are decoded and posted.
                    if (length > 0) {
                        String receivedMsg = new String(buf, 0, length);
                        RxBus.get().send(9002, receivedMsg);
                    }
                }

            } catch (IOException e) {
                Log.e(TAG, "Socket error", e);
            } finally {
                // Runs on every exit path: stop request, end of stream or exception.
                if (mSocket != null) {
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        Log.e(TAG, "Error closing socket", e);
                    }
                }
            }
        }
    }


    /**
     * Called when the whole app process enters the foreground, not when this service starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppToForeground() {
        // App进入前台
        notifyWifiConnected();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppToBackground() {
        // App进入后台
        notifyWifiDisconnected();
    }


    private void notifyWifiConnected() {
    }

    private void notifyWifiDisconnected() {
    }

    /**
     * Called on both disconnect paths just before the read loop breaks.
     */
    private void handleSocketDisconnect() {
        // 仅通知Socket断开事件
        Log.e(TAG, "Socket disconnected");
        notifyWifiDisconnected();
    }

}
