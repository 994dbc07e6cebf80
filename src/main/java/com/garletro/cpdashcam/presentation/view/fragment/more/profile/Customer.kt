/*
 * Customer contact details and image, plus the devices mapped to that customer.
 */
package com.garletro.cpdashcam.presentation.view.fragment.more.profile

data class Customer(
    val devicesMapped: List<DevicesMapped>,
    val email: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val userImage: String
)
