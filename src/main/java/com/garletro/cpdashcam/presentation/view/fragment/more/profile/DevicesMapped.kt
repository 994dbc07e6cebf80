/*
 * One device mapped to a customer: its identifiers, model details, MAC address and a deletion
 * flag.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile

data class DevicesMapped(
    val customerId: Int,
    val friendlyName: String,
    val isDeleted: Boolean,
    val mac: String,
    val mapId: Int,
    val modelId: Int,
    val modelName: String,
    val modelNumber: String,
    val vendorCode: String
)
