/*
 * Gson maps the JSON keys DEVICE_ID, MAC and SERIAL onto renamed Kotlin string properties.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.sysInfo

import com.google.gson.annotations.SerializedName

data class LIST(
    @SerializedName("DEVICE_ID")
    val deviceId: String,
    @SerializedName("MAC")
    val macAddress: String,
    @SerializedName("SERIAL")
    val serialNumber: String
)
