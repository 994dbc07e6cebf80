/*
 * Holds the map id, customer id and friendly name as one immutable value.
 */
package com.garletro.cpdashcam.data.update_device

data class UpdateDeviceRequest(
    val mapId: Int,
    val customerId: Int,
    val friendlyName: String
)
