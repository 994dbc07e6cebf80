/*
 * Pairs a response code string with a Boolean success flag.
 */
package com.garletro.cpdashcam.data

data class ResponseStatus(
    val responseCode: String,
    val successCode: Boolean
)
