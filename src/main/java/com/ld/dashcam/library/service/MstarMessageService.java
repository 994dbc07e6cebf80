/*
 * Holds a TCP connection to a dashcam server at a fixed address and port 2020, reading text on a
 * background thread and posting each received chunk to RxBus under event code 2020. onStartCommand
 * clears the stop flag and starts the thread if it is not running. The thread shares mSocket and
 * the volatile stop flag with onDestroy. On any I/O failure it closes the socket, waits one second
 * and reconnects, and it keeps doing so until onDestroy sets the flag and closes the socket.
 */
package com.ld.dashcam.library.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ld.dashcam.library.rxbus.RxBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 消息服务
 */
public class MstarMessageService extends Service implements LifecycleObserver {
    private static final String TAG = MstarMessageService.class.getSimpleName();
    /**
     * Volatile so the reader thread sees the write made by onDestroy on the main thread.
     */
    private volatile boolean bStopService = false;//控制循环是否在继续运行
    private static final int MSTAR_SERVER_PORT_DRIVING_RECORD = 2020;
    private String serviceIp = "192.72.1.1";
    private Socket mSocket;
    private OutputStream outputStream;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cleared on every start so a service started again keeps looping.
        bStopService = false;
        if (!mServerThread.isAlive()) {
            mServerThread.start();
        }
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        bStopService = true; //中止循环
        try {
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            // Closing the socket makes a read blocked in the server thread throw, so the thread
            // reaches its loop check and sees the stop flag.
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
            }
            if (mServerThread.isAlive()) {
                mServerThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @androidx.annotation.Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Created once per service instance; it shares mSocket with onDestroy.
     */
    Thread mServerThread = new Thread( "MstarMessageServerThread") {
        @Override
        public void run() {
            super.run();
            do {
                try {
                    // A socket is opened only when none is held; the failure path sets it back to
                    // null so the next pass reconnects.
                    if (mSocket == null) {
                        mSocket = new Socket(serviceIp, MSTAR_SERVER_PORT_DRIVING_RECORD);
                    }
                    byte[] buf = new byte[4096];
                    while (!bStopService) {
                        InputStream in = mSocket.getInputStream();
                        // Blocks until bytes arrive and returns -1 once the peer closes the
                        // stream.
                        int lenght = in.read(buf);
                        // End of stream is turned into an IOException so it takes the same
                        // close-and-reconnect path as a network error.
                        if (lenght < 0) {
                            throw new IOException("end of stream");
                        }
                        if (lenght == 0) {
                            continue;
                        }
                        // Decoded with the platform default charset; each string is one read's
                        // bytes, so one server message may arrive split over several posts.
                        String receciveMsg = new String(buf, 0, lenght);

                        RxBus.get().send(MSTAR_SERVER_PORT_DRIVING_RECORD, receciveMsg);
                        Log.d("yiyiooo","data-->"+receciveMsg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    //连接失败后重试
                    try {
                        //关闭资源
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                        if (mSocket != null && !mSocket.isClosed()) {
                            mSocket.close();
                        }
                        // 丢弃已关闭的连接，下次循环重新建立
                        mSocket = null;
                        // If a stop was requested, interrupting this same thread makes the
                        // following one-second sleep throw at once, so the outer loop ends without
                        // waiting.
                        if (bStopService && mServerThread.isAlive()) {
                            mServerThread.interrupt();
                        }
                        //延迟后再尝试建立新的连接
                        Thread.sleep(1000);
                    } catch (InterruptedException | IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } while (!bStopService);
        }
    };


}
