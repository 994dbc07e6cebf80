/*
 * Gson maps "Cmd", "Status" and "Value" to strings; in this package the name Function hides
 * kotlin.Function.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12f32_sd_status_model.sd_status_model

import com.google.gson.annotations.SerializedName

data class Function(
    @SerializedName("Cmd")
    val cmd: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Value")
    val value: String
)
