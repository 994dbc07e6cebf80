/*
 * Pairs an integer otp with a username; data class supplies equality, copy and toString.
 */
package com.garletro.cpdashcam.data.signup.otp

data class SignOTPRequest(
    val otp: Int,
    val username: String
)
