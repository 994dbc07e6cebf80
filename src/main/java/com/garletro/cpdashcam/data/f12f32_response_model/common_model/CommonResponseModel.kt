/*
 * Gson maps the top-level "Function" object onto the common_model Function.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.common_model

import com.google.gson.annotations.SerializedName

data class CommonResponseModel(
    @SerializedName("Function")
    val function: Function
)
