/*
 * A suspending wrapper that only delegates to checkAndConnectX21Status.
 */
package com.garletro.cpdashcam.presentation.view.fragment

suspend fun DeviceFragment.runX21StatusCheck() {
    checkAndConnectX21Status()
}
