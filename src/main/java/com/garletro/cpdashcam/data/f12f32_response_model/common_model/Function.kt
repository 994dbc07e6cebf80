/*
 * Gson maps the "Cmd" and "Status" keys, the fields most replies share.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.common_model

import com.google.gson.annotations.SerializedName

data class Function(
    @SerializedName("Cmd")
    val cmd: String,
    @SerializedName("Status")
    val status: String
)
