/*
 * Wraps a playing-and-position Message together with an integer status code.
 */
package com.garletro.cpdashcam.data.x21_response_model.current_time_model

data class X21VideoCurrentTimeResponse(
    val message: Message,
    val status: Int
)
