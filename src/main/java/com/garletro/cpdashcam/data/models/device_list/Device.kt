/*
 * Pairs a numeric device id with its model number string.
 */
package com.garletro.cpdashcam.data.models.device_list

data class Device(
    val id: Int,
    val modelNumber: String
)
