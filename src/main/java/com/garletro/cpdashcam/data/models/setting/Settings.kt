/*
 * Holds one snapshot of device settings and identity values, which Gson fills by matching each
 * JSON key named in a @SerializedName annotation to its property. Keys come in three groups:
 * Camera.Menu.*, Camera.WiFi.* and sys.info.*. Every value stays a raw string, so any parsing into
 * numbers, flags or choices is left to whoever reads the object.
 */
package com.garletro.cpdashcam.data.models.setting

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM, and Gson can start from those defaults. A key missing from the JSON therefore leaves
 * its property null, except snNumber, which stays an empty string. The JSON key and the property
 * name do not always match: "Camera.Menu.Parking" fills ParkType, "Camera.Menu.GPSEN" fills
 * gpsEnable, and "Camera.Menu.sys.info.date" fills buildDate. Only VideoRes is a var and can be
 * changed in place. Any other property needs copy(), for example copy(Volume = "x"), which returns
 * a new instance with every other field unchanged.
 */
data class Settings(
    @SerializedName("Camera.Menu.VideoRes")
    var VideoRes: String? = null,
    @SerializedName("Camera.Menu.LoopingVideo")
    val LoopingVideo: String? = null,
    @SerializedName("Camera.Menu.VideoClipTime")
    val VideoClipTime: String? = null,
    @SerializedName("Camera.Menu.ApkGetMic")
    val apkGetMic: String? = null,
    @SerializedName("Camera.Menu.Timelapse")
    val timelapse: String? = null,
    @SerializedName("Camera.Menu.WDR")
    val WDR: String? = null,
    @SerializedName("Camera.Menu.Parking")
    val ParkType: String? = null,
    @SerializedName("Camera.Menu.BootSound")
    val BootSound: String? = null,
    @SerializedName("Camera.Menu.Beep")
    val Beep: String? = null,
    @SerializedName("Camera.Menu.TimeFormat")
    val TimeFormat: String? = null,
    @SerializedName("Camera.Menu.TimeStamp")
    val TimeStamp: String? = null,
    @SerializedName("Camera.Menu.ApkLanguage")
    val ApkLanguage: String? = null,
    @SerializedName("Camera.Menu.Flicker")
    val Flicker: String? = null,
    @SerializedName("Camera.Menu.LCDPower")
    val LCDPower: String? = null,
    @SerializedName("Camera.Menu.GSensor")
    val GSensor: String? = null,
    @SerializedName("Camera.Menu.GSensorPowerOnSens")
    val GSensorPowerOnSens: String? = null,
    @SerializedName("Camera.Menu.SpeedUnit")
    val SpeedUnit: String? = null,
    @SerializedName("Camera.Menu.EnCodingH265")
    val EnCodingH265: String? = null,
    @SerializedName("Camera.Menu.UserGuide")
    val UserGuide: String? = null,
    @SerializedName("Camera.Menu.ApkGetSpeechSens")
    val ApkGetSpeechSens: String? = null,
    @SerializedName("Camera.Menu.ApkGetVol")
    val apkGetVol: String? = null,
    @SerializedName("Camera.Menu.Volume")
    val Volume: String? = null,
    @SerializedName("Camera.Menu.PowerOffDelay")
    val PowerOffDelay: String? = null,
    @SerializedName("Camera.Menu.VideoQuality")
    val VideoQuality: String? = null,
    @SerializedName("Camera.Menu.SyncTime")
    val SyncTime: String? = null,
    @SerializedName("Camera.Menu.SpeedCamAlert")
    val SpeedCamAlert: String? = null,
    @SerializedName("Camera.Menu.LDWS")
    val LDWS: String? = null,
    @SerializedName("Camera.Menu.FCWS")
    val FCWS: String? = null,
    @SerializedName("Camera.Menu.SAG")
    val SAG: String? = null,
    @SerializedName("Camera.Menu.EV")
    val EV: String? = null,
    @SerializedName("Camera.Menu.ISO")
    val ISO: String? = null,
    @SerializedName("Camera.Menu.GpsStamp")
    val GpsStamp: String? = null,
    @SerializedName("Camera.Menu.SpeedStamp")
    val SpeedStamp: String? = null,
    @SerializedName("Camera.Menu.MTD")
    val MTD: String? = null,
    @SerializedName("Camera.Menu.TimeZone")
    val TimeZone: String? = null,
    @SerializedName("Camera.Menu.WiFi")
    val WiFi: String? = null,
    @SerializedName("Camera.Menu.ApkPwrOnWifi")
    val ApkPwrOnWifi: String? = null,
    @SerializedName("Camera.Menu.AdasMark")
    val AdasMark: String? = null,
    @SerializedName("Camera.Menu.ADAS")
    val ADAS: String? = null,
    @SerializedName("Camera.Menu.EDOG")
    val EDOG: String? = null,
    @SerializedName("Camera.Menu.Video")
    val Video: String? = null,
    @SerializedName("Camera.Menu.UIMode")
    val UIMode: String? = null,
    @SerializedName("Camera.Menu.ApkLanguageList")
    val ApkLanguageList: String? = null,
    @SerializedName("Camera.Menu.FWversion")
    val FWversion: String? = null,
    @SerializedName("Camera.Menu.ApkBranchId")
    val ApkBranchId: String? = null,
    @SerializedName("Camera.Menu.ApkGetAccLine")
    val apkGetAccLine: String? = null,
    @SerializedName("Camera.Menu.ParkMonitoring")
    val parkMonitoring: String? = null,
    @SerializedName("Camera.WiFi.SSID")
    val SSID: String? = null,
    @SerializedName("Camera.WiFi.PassWD")
    val passWD: String? = null,
    @SerializedName("sys.info.proj")
    val proj: String? = null,
    @SerializedName("sys.info.cust")
    val cust: String? = null,
    @SerializedName("sys.info.sn")
    val snNumber: String = "",
    @SerializedName("Camera.Menu.GPSEN")
    val gpsEnable: String? = null,
    @SerializedName("Camera.Menu.MACAddr")
    val macAddress: String? = null,
    @SerializedName("Camera.Menu.TimelapseSpeed")
    val timeLapseSpeed: String? = null,
    @SerializedName("Camera.Menu.sys.info.date")
    val buildDate: String? = null,
    @SerializedName("Camera.Menu.cpuid")
    val cpuid: String? = null,
    @SerializedName("Camera.Menu.SpeedLimitAlert")
    val speedLimitAlert: String? = null
)
