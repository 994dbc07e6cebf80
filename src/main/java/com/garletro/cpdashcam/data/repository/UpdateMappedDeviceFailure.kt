/*
 * Prints the cause of a failed update-mapped-device call; a missing cause prints as null.
 */
package com.garletro.cpdashcam.data.repository

private fun updateMappedDeviceFailure(e: Throwable) {
    println("Exception at updateMappedDevice device api ${e.cause}")
}
