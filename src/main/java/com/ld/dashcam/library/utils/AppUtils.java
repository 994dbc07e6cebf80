package com.ld.dashcam.library.utils;

/** Helpers of the JieLi session: device URLs and the live-stream resolution levels. */
public class AppUtils {
    /** Resolution levels of the real-time stream, {width, height}: 0 VGA, 1 720p, 2 1080p. */
    private static final int[][] RTS_RESOLUTIONS = {{640, 480}, {1280, 720}, {1920, 1080}};

    public static String formatUrl(String ip, int port, String path) {
        return "http://" + ip + ":" + port + "/" + path;
    }

    /** The level a width x height stream belongs to: the smallest one at least as high. */
    public static int adjustRtsResolution(int width, int height) {
        for (int level = 0; level < RTS_RESOLUTIONS.length; level++) {
            if (height <= RTS_RESOLUTIONS[level][1]) {
                return level;
            }
        }
        return RTS_RESOLUTIONS.length - 1;
    }

    /** {width, height} of a level; levels out of range are taken as the nearest one. */
    public static int[] getRtsResolution(int level) {
        int index = Math.max(0, Math.min(level, RTS_RESOLUTIONS.length - 1));
        return RTS_RESOLUTIONS[index].clone();
    }
}
