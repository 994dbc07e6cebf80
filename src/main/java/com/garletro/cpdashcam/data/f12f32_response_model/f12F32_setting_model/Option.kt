/*
 * Both "Id" and "Index" are kept as String, so any numeric use of index needs explicit parsing.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_setting_model

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Index")
    val index: String
)
