/*
 * Reads the bundled raw version resource into a String, returning an empty String when no bytes
 * were read or reading failed.
 */
package com.jieli.lib.dv.control.utils;

import android.content.Context;

import com.ld.dashcam.library.R;

import java.io.IOException;
import java.io.InputStream;

public class VersionHelper {
    public static String getSdkVersionName(Context context) {
        InputStream mStream = context.getResources().openRawResource(R.raw.version);
        try {
            // available() sizes the buffer for a single read; a read of zero or -1 bytes falls
            // through to the empty return, and the finally block closes the stream on every path.
            int size = mStream.available();
            byte[] buffer = new byte[size];
            int ret = mStream.read(buffer);
            if (ret > 0) return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                Dlog.i("===", "InputStream closed");
                mStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
