/*
 * Links one device model and MAC address to a customer, with a deleted flag.
 */
package com.garletro.cpdashcam.data.login.otp

data class DevicesMapped(
    val mapId: Int,
    val customerId: Int,
    val isDeleted: Boolean,
    val modelId: Int,
    val modelNumber: String,
    val vendorCode: String,
    val modelName: String,
    val mac: String
)
