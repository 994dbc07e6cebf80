/*
 * Gson maps a captured file entry's "FPATH" and "NAME" keys onto these strings.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.capture_image_model

import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("FPATH")
    val fPATH: String,
    @SerializedName("NAME")
    val nAME: String
)
