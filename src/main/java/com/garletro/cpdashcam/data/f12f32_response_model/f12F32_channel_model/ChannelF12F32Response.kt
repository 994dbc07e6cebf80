/*
 * Holds a parsed JSON reply, with Gson mapping its Cmd, Name and MenuList keys onto these
 * properties.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_channel_model

import com.google.gson.annotations.SerializedName

data class ChannelF12F32Response(
  @SerializedName("Cmd")
  val cmd: String,

  @SerializedName("MenuList")
  val menuList: MenuList,

  @SerializedName("Name")
  val name: String
)
