/*
 * Wraps one JSON object whose "LIST" key Gson deserializes into lIST.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_setting_model

import com.google.gson.annotations.SerializedName

data class F12F32SettingMenuResponseModel(
    @SerializedName("LIST")
    val lIST: LIST
)
