/*
 * Gson reads the top-level LIST key into this package's LIST type.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.version_model

import com.google.gson.annotations.SerializedName

data class F12F32VersionModalResponse(
    @SerializedName("LIST")
    val lIST: LIST
)
