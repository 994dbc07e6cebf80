/*
 * Gson maps the JSON keys MODEL and VERSION onto modelNumber and versionNumber strings.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.version_model

import com.google.gson.annotations.SerializedName

data class LIST(
    @SerializedName("MODEL")
    val modelNumber: String,
    @SerializedName("VERSION")
    val versionNumber: String
)
