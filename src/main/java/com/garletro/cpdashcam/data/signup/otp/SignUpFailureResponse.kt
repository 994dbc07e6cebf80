/*
 * Carries an errorMessage string and a success flag as one read-only value.
 */
package com.garletro.cpdashcam.data.signup.otp

data class SignUpFailureResponse(
    val errorMessage: String,
    val success: Boolean
)
