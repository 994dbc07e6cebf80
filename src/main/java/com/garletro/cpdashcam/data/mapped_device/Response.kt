/*
 * Describes one mapped device record. Only status is mutable; it defaults to false and can be
 * changed after construction.
 */
package com.garletro.cpdashcam.data.mapped_device

data class Response(
    val customerId: Int,
    val isDeleted: Boolean,
    val mac: String,
    val mapId: Int,
    val modelId: Int,
    val modelNumber: String,
    val vendorCode: String,
    val modelName: String,
    val friendlyName: String,

    var status: Boolean = false
)
