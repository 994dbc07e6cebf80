/*
 * Holds fixed request strings for the camera's Config.cgi endpoint, plus one RTSP stream location.
 * Each HTTP entry is a query string. Its action picks get, set, dir or BY2, and its property names
 * the setting. Set entries mostly carry their value inline. The strings are const vals in a
 * companion object, so callers read them as MasterCommandAPI.NAME without an instance, and the
 * compiler inlines each string at its use sites.
 */
package com.garletro.cpdashcam.data.utils.constants

/**
 * The class has no members of its own; everything is reached through its companion object.
 */
class MasterCommandAPI {

    companion object {

        const val APP_GLOBAL_HEARTBEAT_EXIT =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=WiFi&value=off"   // Application is EXITED, turns the camera WiFi off
        const val GET_FPS =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.Flicker"   // Receive FPS i.e 60 or 50Hz
        /**
         * The value is fixed at 50HZ, so selecting the other flicker setting takes a different
         * string.
         */
        const val SET_FPS =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Flicker&value=50HZ"   // Set FPS i.e 60 or 50Hz
        const val GET_RESOLUTION =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.VideoRes"   // Receive Resolution
        /**
         * The value is fixed at 1080P30fps; other resolutions need their own strings.
         */
        const val SET_RESOLUTION =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.VideoRes&value=1080P30fps"   // Set Resolution
        const val GET_DURATION =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.LoopingVideo"   // Get duration
        const val GET_PUSH_RESULT =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=ApkOtaFwComplete"   // Get Push Result
        const val GET_VERSION =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.FWversion" // Get Version
        /**
         * The property here is VideoClipTime, while GET_DURATION reads Camera.Menu.LoopingVideo,
         * so the read and write use different property names.
         */
        const val SET_DURATION =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=VideoClipTime&value=1MIN" //Set Duration
        /**
         * Shares property=Playback with ENTER_PLAYBACK and EXIT_PLAYBACK, and differs from them
         * only in its value.
         */
        const val HEARTBEAT =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Playback&value=heartbeat"  //HeartBeat
        /**
         * Uses action=BY2 instead of get or set, and has no value parameter.
         */
        const val APP_GLOBAL_HEARTBEAT = "http://192.72.1.1/cgi-bin/Config.cgi?action=BY2&property=ApkAppConnheartbeat"   // APP is globally connected to the camera
        const val GET_WIFI_SSID =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Net.WIFI_AP.SSID"
        const val SET_WIFI_SSID =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Net.WIFI_AP.SSID&value=BK-V2"
        const val GET_WIFI_PASSWORD =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Net.WIFI_AP.CryptoKey"
        const val SET_WIFI_PASSWORD =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Net.WIFI_AP.CryptoKey&value=BK123456"
        const val GET_TIME =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.MJPEG.TimeStamp.*"
        const val SET_TIME =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=TimeSettings&value=2022%2408%2402%2419%2406%2423%24"
        const val GET_SD = "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.SD0"
        const val SET_SD =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=SD0&value=format"//to format SD card
        /**
         * Ends at value= with nothing after it, so sent as written the request carries an empty
         * value; any value has to be appended to the string first.
         */
        const val FACTORY_RESET =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=FactoryReset&value="
        const val GET_OTA_STATUS =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=ApkOtaFwStatus"
        const val ENTER_PLAYBACK =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Playback&value=enter"
        const val EXIT_PLAYBACK =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Playback&value=exit"
        /**
         * A dir listing query rather than a get: count=1 with from=0 asks for one entry starting
         * at index 0 of the Event list. GET_PHOTO and GET_NORMAL differ from this only in the
         * property.
         */
        const val GET_EVENT =
            "http://192.72.1.1/cgi-bin/Config.cgi?property=Event&format=all&count=1&action=dir&backward=1&from=0"
        const val GET_PHOTO =
            "http://192.72.1.1/cgi-bin/Config.cgi?property=Picture&format=all&count=1&action=dir&backward=1&from=0"
        const val GET_NORMAL =
            "http://192.72.1.1/cgi-bin/Config.cgi?property=Normal&format=all&count=1&action=dir&backward=1&from=0"
        const val GET_GPS_MODUEL =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.satellite.status"
        const val GET_SPEAKER_VOLUME =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.ApkGetVol"
        const val GET_VOLUME =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.Volume"
        const val GET_RTSP =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.RTSP.av"
        /**
         * Sets the RTSP av property to the fixed value 4, the property that GET_RTSP reads back.
         */
        const val SET_RTSP =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Preview.RTSP.av&value=4"
        /**
         * This entry, the four ADAS entries below it and SET_CAM_LOCATION all end at value=, so
         * the chosen setting is appended before sending.
         */
        const val SET_ADAS =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.ADAS&value="
        const val SET_ADAS_LDWS =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.LDWS&value="
        const val SET_ADAS_SAG =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.SAG&value="
        const val SET_ADAS_FCWS =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.FCWS&value="
        const val SET_ADAS_AdasMark =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.AdasMark&value="
        const val GET_CAM_LOCATION =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.Source.1.Camid"
        const val SET_CAM_LOCATION =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Preview.Source.1.Camid&value="
        const val GET_DRIVE_SENSITIVITY =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.GSensor"
        const val GET_RECORD_MIC =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.ApkGetMic"
        const val GET_RECORD_SOUND =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.SoundRecord"
        const val GET_REAR_STATUS =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.status.rearCam"
        /**
         * Holds exactly the same query as GET_RTSP, so both constants request the same property.
         */
        const val GET_RTSP_URL =
            "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.RTSP.av"
        /**
         * Uses the rtsp scheme on the same host as the CGI queries and points at a stream path,
         * not Config.cgi, so it is opened as a stream rather than sent as a command.
         */
        const val RTSP_URL =
            "rtsp://192.72.1.1/liveRTSP/v1" //without authentication process
    }
}
