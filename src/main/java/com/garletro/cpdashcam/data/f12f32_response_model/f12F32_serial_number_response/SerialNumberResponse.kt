/*
 * A top-level reply whose single Function key parses into this package's Function, which includes
 * Value.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_serial_number_response

import com.google.gson.annotations.SerializedName

data class SerialNumberResponse (
  @SerializedName("Function")
  val function: Function
)
