/*
 * One menu entry, where Gson reads both Id and Index as strings, not numbers.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_channel_model

import com.google.gson.annotations.SerializedName

data class Option (
  @SerializedName("Id")
  val id: String,

  @SerializedName("Index")
  val index: String
)
