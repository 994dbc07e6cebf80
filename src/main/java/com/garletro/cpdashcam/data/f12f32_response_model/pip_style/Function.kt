/*
 * Gson maps a JSON object's Cmd, Status and Value keys onto three string properties.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.pip_style

import com.google.gson.annotations.SerializedName

data class Function(
    @SerializedName("Cmd")
    val cmd: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Value")
    val value: String
)
