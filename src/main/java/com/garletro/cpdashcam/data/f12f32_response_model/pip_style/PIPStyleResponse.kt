/*
 * Gson reads the JSON Function key into this package's own Function class.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.pip_style

import com.google.gson.annotations.SerializedName

data class PIPStyleResponse(
    @SerializedName("Function")
    val function: Function
)
