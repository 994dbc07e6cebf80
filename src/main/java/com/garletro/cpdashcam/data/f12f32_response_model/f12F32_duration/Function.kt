/*
 * Holds the Cmd, Status and String keys of a Function object, each kept as text.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_duration

import com.google.gson.annotations.SerializedName

data class Function(
  @SerializedName("Cmd")
  val cmd: String,

  @SerializedName("Status")
  val status: String,

  @SerializedName("String")
  val string: String
)
