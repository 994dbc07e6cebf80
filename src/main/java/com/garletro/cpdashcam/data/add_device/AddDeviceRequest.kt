/*
 * Immutable holder of four values: a user id, a device id, a MAC string and a friendly name.
 */
package com.garletro.cpdashcam.data.add_device

data class AddDeviceRequest(
    val userId: Int,
    val deviceId: Int,
    val mac: String,
    val friendlyName: String
)
