/*
 * Plain device record; data-class equality compares all four properties.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more

data class Device(val id: Int, val modelNumber: String, val vendorCode: String, val modelName: String)
