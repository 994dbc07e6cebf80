/*
 * Prints the cause of a mapped-device failure to standard output.
 */
package com.garletro.cpdashcam.data.repository

internal fun printMappedDeviceException(e: Throwable) {
    println("Exception at add mapped device api ${e.cause}")
}
