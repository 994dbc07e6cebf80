/*
 * Wraps the nested Function object of a hardwire-kit reply model.
 */
package com.garletro.cpdashcam.data.f12F32_hardwire_kit_detection_response

data class HardwireKitResponse(
    val Function: Function
)
