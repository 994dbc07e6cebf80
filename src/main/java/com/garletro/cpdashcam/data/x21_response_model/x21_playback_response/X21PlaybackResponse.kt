/*
 * Wraps a list of file-entry Messages with an integer status code.
 */
package com.garletro.cpdashcam.data.x21_response_model.x21_playback_response

data class X21PlaybackResponse(
    val message: List<Message>,
    val status: Int
)
