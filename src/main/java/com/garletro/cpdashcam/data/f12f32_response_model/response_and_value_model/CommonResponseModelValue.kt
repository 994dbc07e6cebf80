/*
 * Gson reads the top-level Function key into this package's Function type, not pip_style's.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.response_and_value_model

import com.google.gson.annotations.SerializedName

data class CommonResponseModelValue(
    @SerializedName("Function")
    val function: Function
)
