/*
 * Pairs an integer playing flag with an integer playback position.
 */
package com.garletro.cpdashcam.data.x21_response_model.current_time_model

data class Message(
    val playing: Int,
    val position: Int
)
