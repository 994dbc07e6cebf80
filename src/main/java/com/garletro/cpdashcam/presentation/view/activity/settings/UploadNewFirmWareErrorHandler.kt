/*
 * Prints the cause of a failed settings request to standard output.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

fun printUploadNewFirmWareError(e: Throwable) {
    (e.cause).apply {
            // With no cause, this prints "Error is : null".
            println("Error is : $this")

    }
}
