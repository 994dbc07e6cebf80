/*
 * Pairs an integer status code with a text message in one value.
 */
package com.garletro.cpdashcam.data.x21_response_model

data class X21ResponseStatus(
    val message: String,
    val status: Int
)
