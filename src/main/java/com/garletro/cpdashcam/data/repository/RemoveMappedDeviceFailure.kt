/*
 * Prints the cause of a failed remove-mapped-device call; a missing cause prints as null.
 */
package com.garletro.cpdashcam.data.repository

private fun removeMappedDeviceFailure(e: Throwable) {
    println("Exception at remove mapped device api ${e.cause}")
}
