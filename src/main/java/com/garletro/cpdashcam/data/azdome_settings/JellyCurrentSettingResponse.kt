/*
 * Holds one snapshot of the camera's current settings and status, parsed by Gson from a JSON
 * response. Each property's SerializedName key equals the property name, so renaming a property
 * keeps its wire key only as long as the annotation is left unchanged. Values are kept as the
 * device sends them: the Int fields are stored raw, and nothing here converts them, maps them to
 * enums or checks their range. Because every property is a val, a changed setting needs a new
 * instance, for example built with the data class copy().
 */
package com.garletro.cpdashcam.data.azdome_settings

import com.google.gson.annotations.SerializedName

/**
 * Not every constructor parameter has a default, so there is no no-argument constructor, and Gson
 * builds instances without running this constructor. As a result, a key missing from the JSON
 * leaves an Int at 0 and a Boolean at false, and it leaves a String at null even though its
 * declared type is non-null. Code that reads lanIndex, rder, timezone, videoParCarIndex, wifiName
 * or wifiPwd should allow for that case.
 */
data class JellyCurrentSettingResponse(
    @SerializedName("antiTremor")
    val antiTremor: Boolean,
    @SerializedName("autoShutdown")
    val autoShutdown: Int,
    @SerializedName("batStatus")
    val batStatus: Int,
    @SerializedName("burstShot")
    val burstShot: Boolean,
    @SerializedName("cameraType")
    val cameraType: Int,
    @SerializedName("currentH")
    val currentH: Int,
    @SerializedName("doubleVideo")
    val doubleVideo: Boolean,
    @SerializedName("edog")
    val edog: Boolean,
    @SerializedName("frontFormat")
    val frontFormat: Int,
    @SerializedName("frontLevel")
    val frontLevel: Int,
    @SerializedName("frontRate")
    val frontRate: Int,
    @SerializedName("frontRecordLevel")
    val frontRecordLevel: Int,
    @SerializedName("frontSampleRate")
    val frontSampleRate: Int,
    @SerializedName("gravitySensor")
    val gravitySensor: Int,
    @SerializedName("isExistRearView")
    val isExistRearView: Boolean,
    @SerializedName("isOpenBootSound")
    val isOpenBootSound: Boolean,
    @SerializedName("isOpenProjection")
    val isOpenProjection: Boolean,
    @SerializedName("isRTVoice")
    val isRTVoice: Boolean,
    @SerializedName("keyVoice")
    val keyVoice: Boolean,
    @SerializedName("lanIndex")
    val lanIndex: String,
    @SerializedName("leftStorage")
    val leftStorage: Int,
    @SerializedName("lightFrequece")
    val lightFrequece: Int,
    @SerializedName("moveCheck")
    val moveCheck: Boolean,
    @SerializedName("photoDate")
    val photoDate: Boolean,
    @SerializedName("photoExp")
    val photoExp: Int,
    @SerializedName("photoIso")
    val photoIso: Int,
    @SerializedName("photoQualityIndex")
    val photoQualityIndex: Int,
    @SerializedName("photoReso")
    val photoReso: Int,
    @SerializedName("photoSharpness")
    val photoSharpness: Int,
    @SerializedName("rder")
    val rder: String,
    @SerializedName("rear")
    val rear: Boolean,
    @SerializedName("rearFormat")
    val rearFormat: Int,
    @SerializedName("rearLevel")
    val rearLevel: Int,
    @SerializedName("rearRate")
    val rearRate: Int,
    @SerializedName("rearRecordLevel")
    val rearRecordLevel: Int,
    @SerializedName("rearSampleRate")
    val rearSampleRate: Int,
    @SerializedName("recordState")
    val recordState: Int,
    @SerializedName("screenOn")
    val screenOn: Int,
    @SerializedName("selfTime")
    val selfTime: Int,
    @SerializedName("statesync")
    val statesync: Boolean,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("totalStorage")
    val totalStorage: Int,
    @SerializedName("tvMode")
    val tvMode: Int,
    @SerializedName("videoDate")
    val videoDate: Boolean,
    @SerializedName("videoExp")
    val videoExp: Int,
    @SerializedName("videoInv")
    val videoInv: Int,
    @SerializedName("videoLoop")
    val videoLoop: Int,
    @SerializedName("videoMic")
    val videoMic: Boolean,
    @SerializedName("videoParCar")
    val videoParCar: Boolean,
    @SerializedName("videoParCarIndex")
    val videoParCarIndex: String,
    @SerializedName("videoWdr")
    val videoWdr: Boolean,
    @SerializedName("wifiName")
    val wifiName: String,
    @SerializedName("wifiPwd")
    val wifiPwd: String
)
