// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.utils;

import android.util.Log;

/** The SDK's info log. */
public class Dlog {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
