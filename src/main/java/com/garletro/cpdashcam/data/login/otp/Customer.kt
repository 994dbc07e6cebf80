/*
 * Holds a customer's id, contact details, country id and mapped devices list.
 */
package com.garletro.cpdashcam.data.login.otp

data class Customer(
    val countryId: Int,
    val devicesMapped: List<DevicesMapped>,
    val email: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val userImage: Any
)
