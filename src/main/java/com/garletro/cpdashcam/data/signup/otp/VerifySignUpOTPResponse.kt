/*
 * Bundles a message, an errorMessage and a success flag; none of the three fields is nullable.
 */
package com.garletro.cpdashcam.data.signup.otp

data class VerifySignUpOTPResponse(
    val message: String,
    val success: Boolean,
    val errorMessage: String
)
