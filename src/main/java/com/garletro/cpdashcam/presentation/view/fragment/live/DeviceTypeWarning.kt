/*
 * Hands straight off to the fragment's own deviceTypeWarning with no added logic.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

fun runDeviceTypeWarning(fragment: LiveFragment) {
    fragment.deviceTypeWarning()
}
