/*
 * Wraps a list of mapped device records together with a success flag and message texts.
 */
package com.garletro.cpdashcam.data.mapped_device

data class MappedDeviceResponse(
    val errorMessage: String,
    val message: String,
    val response: List<Response>,
    val success: Boolean
)
