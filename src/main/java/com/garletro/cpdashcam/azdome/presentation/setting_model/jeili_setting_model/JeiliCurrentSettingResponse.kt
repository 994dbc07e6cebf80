/*
 * Holds one snapshot of the current settings as a JSON object parsed with Gson. Each property is
 * bound to its JSON key by its @SerializedName annotation, so a property can be renamed in Kotlin
 * without breaking parsing, but the string must still match the key exactly. Gson fills the
 * properties directly rather than through the Kotlin constructor, so a key missing from the JSON
 * leaves an Int at 0 and a Boolean at false instead of failing.
 */
package com.garletro.cpdashcam.azdome.presentation.setting_model.jeili_setting_model

import com.google.gson.annotations.SerializedName

/**
 * The class does no conversion or range checking, so every Int holds the raw number from the JSON
 * and callers must interpret it. As a data class, equals and copy cover every property, so two
 * snapshots compare equal only when all fields match.
 */
data class JeiliCurrentSettingResponse(
    @SerializedName("antiTremor") val antiTremor: Boolean,
    @SerializedName("autoShutdown") val autoShutdown: Int,
    @SerializedName("batStatus") val batStatus: Int,
    @SerializedName("burstShot") val burstShot: Boolean,
    @SerializedName("cameraType") val cameraType: Int,
    @SerializedName("doubleVideo") val doubleVideo: Boolean,
    @SerializedName("frontFormat") val frontFormat: Int,
    @SerializedName("frontRate") val frontRate: Int,
    @SerializedName("frontRecordLevel") val frontRecordLevel: Int,
    @SerializedName("frontSampleRate") val frontSampleRate: Int,
    @SerializedName("gravitySensor") val gravitySensor: Int,
    @SerializedName("isExistRearView") val isExistRearView: Boolean,
    @SerializedName("isOpenProjection") val isOpenProjection: Boolean,
    @SerializedName("isRTVoice") val isRTVoice: Boolean,
    @SerializedName("keyVoice") val keyVoice: Boolean,
    @SerializedName("lanIndex") val lanIndex: Int,
    @SerializedName("leftStorage") val leftStorage: Int,
    @SerializedName("lightFrequece") val lightFrequece: Int,
    @SerializedName("moveCheck") val moveCheck: Boolean,
    @SerializedName("photoDate") val photoDate: Boolean,
    @SerializedName("photoExp") val photoExp: Int,
    @SerializedName("photoIso") val photoIso: Int,
    @SerializedName("photoQualityIndex") val photoQualityIndex: Int,
    @SerializedName("photoReso") val photoReso: Int,
    @SerializedName("photoSharpness") val photoSharpness: Int,
    @SerializedName("rearFormat") val rearFormat: Int,
    @SerializedName("rearRate") val rearRate: Int,
    @SerializedName("rearRecordLevel") val rearRecordLevel: Int,
    @SerializedName("recordState") val recordState: Int,
    @SerializedName("screenOn") val screenOn: Int,
    @SerializedName("selfTime") val selfTime: Int,
    @SerializedName("totalStorage") val totalStorage: Int,
    @SerializedName("tvMode") val tvMode: Int,
    @SerializedName("videoDate") val videoDate: Boolean,
    @SerializedName("videoExp") val videoExp: Int,
    @SerializedName("videoInv") val videoInv: Int,
    @SerializedName("videoLoop") val videoLoop: Int,
    @SerializedName("videoMic") val videoMic: Boolean,
    @SerializedName("videoParCar") val videoParCar: Boolean,
    @SerializedName("videoWdr") val videoWdr: Boolean
)
