/*
 * Gson maps the capture reply's Cmd, FREEPICNUM and Status keys to strings, and its nested "File"
 * object to this package's File model.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.capture_image_model

import com.google.gson.annotations.SerializedName

data class Function(
    @SerializedName("Cmd")
    val cmd: String,
    @SerializedName("FREEPICNUM")
    val fREEPICNUM: String,
    @SerializedName("File")
    val file: File,
    @SerializedName("Status")
    val status: String
)
