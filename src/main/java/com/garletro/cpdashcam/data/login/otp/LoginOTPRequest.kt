/*
 * Pairs a username with a numeric one-time code for OTP login.
 */
package com.garletro.cpdashcam.data.login.otp

data class LoginOTPRequest(
    val otp: Int,
    val username: String
)
