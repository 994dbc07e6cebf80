/*
 * Gson reads "CHK" as a string and "Item" as a JSON array of Item.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_setting_model

import com.google.gson.annotations.SerializedName

data class LIST(
    @SerializedName("CHK")
    val cHK: String,
    @SerializedName("Item")
    val item: List<Item>
)
