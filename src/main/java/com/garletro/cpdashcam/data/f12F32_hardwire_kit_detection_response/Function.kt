/*
 * Holds the Cmd, Status and Value strings of a device reply.
 */
package com.garletro.cpdashcam.data.f12F32_hardwire_kit_detection_response

data class Function(
    val Cmd: String,
    val Status: String,
    val Value: String
)
