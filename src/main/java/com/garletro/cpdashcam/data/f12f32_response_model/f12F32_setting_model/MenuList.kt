/*
 * Holds the "Option" JSON array, with each element deserialized by Gson into an Option.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_setting_model

import com.google.gson.annotations.SerializedName

data class MenuList(
    @SerializedName("Option")
    val option: List<Option>
)
