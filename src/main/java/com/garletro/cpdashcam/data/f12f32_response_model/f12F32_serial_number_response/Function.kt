/*
 * Holds the Cmd, Status, String and Value keys of a Function object, each of which Gson parses as
 * a string.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_serial_number_response

import com.google.gson.annotations.SerializedName

data class Function (
  @SerializedName("Cmd")
  val cmd: String,

  @SerializedName("Status")
  val status: String,

  @SerializedName("String")
  val string: String,

  @SerializedName("Value")
  val value: String
)
