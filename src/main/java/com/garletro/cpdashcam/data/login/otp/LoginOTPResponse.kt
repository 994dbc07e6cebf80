/*
 * Holds an OTP login result: the customer, a success flag and message texts.
 */
package com.garletro.cpdashcam.data.login.otp

data class LoginOTPResponse(
    val customer: Customer,
    val success: Boolean,
    val message: String,
    val errorMessage: String
)
