package com.ld.dashcam.library.constant;

/** Values the SDK shares between its managers, services and the app. */
public class Constant {
    /** Camera address of the JieLi session: the phone's /24 network with host 1. */
    public static String ip;
    /** The phone's own address on the camera's Wi-Fi. */
    public static String clientIP;
    /** Model name of the connected HiSilicon camera; some settings depend on it. */
    public static String DASHCAM_HI_NET = "";

    /** File kinds of the NovaTek file filter, sent by name ("Ft:<type>"). */
    public enum FileType {
        ALL, Normal, Event, Parking, Lapse, Photo
    }

    /** File-list paths the JieLi camera reports (FORWARD_/BEHIND_MEDIA_FILES_LIST). */
    public static class Url {
        public static String urlPath;
        public static String rearPath;
    }

    /** TF card state the JieLi camera reports (SD_STATUS). */
    public static class DashCam_JL {
        public static boolean isJLDashCamSD;
        public static boolean isJLSD_ERROR;
    }
}
