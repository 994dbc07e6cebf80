package com.ld.dashcam.library.utils;

import android.util.Log;

/** The SDK's log calls, written to the Android log under the SDK's tag or the caller's. */
public class LogUtils {
    private static final String TAG = "DashCamSDK";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
