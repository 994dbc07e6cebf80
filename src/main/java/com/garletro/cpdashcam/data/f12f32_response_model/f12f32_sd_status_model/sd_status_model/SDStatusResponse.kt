/*
 * Gson fills function from the "Function" key, and the type is this package's Function class, not
 * kotlin.Function.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12f32_sd_status_model.sd_status_model

import com.google.gson.annotations.SerializedName

data class SDStatusResponse(
    @SerializedName("Function")
    val function: Function
)
