/*
 * Has the same fields as VerifySignUpOTPResponse (message, errorMessage and success), all
 * non-null.
 */
package com.garletro.cpdashcam.data.signup.response.signup_response

data class SignUpResponse(
    val message: String,
    val success: Boolean,
    val errorMessage: String
)
