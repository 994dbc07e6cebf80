/*
 * A top-level reply whose single Function key parses into this package's Function class.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_duration

import com.google.gson.annotations.SerializedName

data class PlaybackDurationResponse(
  @SerializedName("Function")
  val function: Function
)
