package com.garletro.cpdashcam.data.network_services

import com.garletro.cpdashcam.data.utils.constants.GlobalConstants

interface DvrDevice {

    val name: String
        get() = javaClass.simpleName

    /**
     * PhotoCount Response Key
     */
    val photoType: String
        get() = "photo"

    /**
     * url of front rtsp url
     */
    val rtspFrontUrl: String
        get() = "rtsp://192.72.1.1/liveRTSP/av4"

    /**
     * url of rear rtsp url
     */
    val rtspRearUrl: String
        get() = "rtsp://192.72.1.1/liveRTSP/av5"

    /**
     * Public version or not ?
     */
    val isPublicVer: Boolean
        get() = true

    /**
     * Rear Camera Exist or Not ?
     */
    val isSupportRearCam: Boolean
        get() = false

    /**
     * Time lapse is supported or not ?
     */
    val isSupportTimeLapse: Boolean
        get() = false

    /**
     * Parking is supported or not ?
     */
    val isSupportParking: Boolean
        get() = false


    /**
     * getVideoThumbnailUrl is generate thumbnail url
     */
    fun getVideoThumbnailUrl(fileName: String): String = "http://192.72.1.1/thumb$fileName"

    /**
     * Volume values read from the device
     */
    val volumeGetValues get() = GlobalConstants.PROPERTY_VALUE_5

    /**
     * Volume values that used to set properties
     */
    val volumeSetValues get() = GlobalConstants.PROPERTY_VALUE_6

    /**
     * Volume setting property used to get current volume value
     */
    val volumeSettingGetProperty: String get() = "Camera.Menu.ApkGetVol"

    /**
     * Volume setting property used to set [volumeSetValues] values
     */
    val volumeSettingSetProperty: String get() = "ApkSetVol"

    /**
     * Record setting property used to get current Mic value
     */
    val recordSettingGetProperty: String get() = "Camera.Menu.ApkGetMic"

    /**
     * Record setting property used to set the Mic value
     */
    val recordSettingSetProperty: String get() = "ApkSetMic"

    /**
     * is SSID editable or not ?
     */
    val isSsidEditable: Boolean get() = false

    /**
     * supports ota updates or not
     */
    val isSupportOta: Boolean get() = false

}
