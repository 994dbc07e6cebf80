package com.ld.dashcam.library.manager.jl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text for the JieLi camera's clock sync (tryToSyncDevDate). */
public class TimeFormate {

    public static String formatYMD_HMS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
