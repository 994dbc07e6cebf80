/*
 * Wraps the JSON Option array of a menu list as a Kotlin list.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_channel_model

import com.google.gson.annotations.SerializedName

data class MenuList(
  @SerializedName("Option")
  val option: List<Option>
)
