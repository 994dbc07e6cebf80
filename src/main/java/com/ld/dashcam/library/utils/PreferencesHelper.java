package com.ld.dashcam.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences (e.g. the JieLi camera's last language code). */
public class PreferencesHelper {
    private static final String NAME = "dashcam_sdk";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValue(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }
}
