/*
 * Holds the Cmd, Status and Value strings that Gson reads from one JSON Function object.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.response_and_value_model

import com.google.gson.annotations.SerializedName

data class Function(
    @SerializedName("Cmd")
    val cmd: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Value")
    val value: String
)
