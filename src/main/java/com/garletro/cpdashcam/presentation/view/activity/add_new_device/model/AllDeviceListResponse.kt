/*
 * Holds the server's model catalogue reply. Every field is nullable, so callers fall back with
 * orEmpty, toString or ?: 0 when one is missing.
 */
package com.garletro.cpdashcam.presentation.view.activity.add_new_device.model

/**
 * The catalogue of dash cam models (GET api/static-data/get-all-devices-list).
 */
data class AllDeviceListResponse(
    val errorMessage: String?,
    val message: String?,
    val response: List<Device>?,
    val success: Boolean?
) {
    data class Device(
        val id: Int?,
        val modelNumber: String?,
        val modelName: String?,
        val vendorCode: String?
    )
}
