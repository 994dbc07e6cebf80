package com.ld.dashcam.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The phone's date and time in the forms NovaTek cameras take (cmd 3005 date, cmd 3006 time). */
public class TimeUtil {

    public static String settingdate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String settingtime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }
}
