/*
 * Keeps a single shared DeviceClient. getClient creates it on first use under a class lock and
 * ignores the context on later calls. release frees the client so that the next getClient builds a
 * new one.
 */
package com.ld.dashcam.library.manager.jl;

import android.content.Context;
import android.util.Log;

import com.jieli.lib.dv.control.DeviceClient;

public class ClientManager {
    private static volatile DeviceClient instance;

    public static DeviceClient getClient(Context context) {
        if (instance == null) {
            synchronized (ClientManager.class) {
                if (instance == null) {
                    Log.e("ltnq ClientImpl", "create client instance");
                    instance = new DeviceClient(context);
                }
            }
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }
}
