/*
 * Has the same shape as SignOTPRequest, an integer otp plus a username, but is a separate type.
 */
package com.garletro.cpdashcam.data.signup.otp

data class VerifySignUpOTPRequest(
    val otp: Int,
    val username: String
)
