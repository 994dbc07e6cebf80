/*
 * Gson maps the top-level "Function" JSON object onto this package's Function.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.capture_image_model

import com.google.gson.annotations.SerializedName

data class CaptureImageResponse(
    @SerializedName("Function")
    val function: Function
)
