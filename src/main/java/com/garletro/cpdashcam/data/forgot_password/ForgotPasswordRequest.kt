package com.garletro.cpdashcam.data.forgot_password

/**
 * The entered e-mail or mobile number, sent under the key "username" like the other auth requests.
 */
data class ForgotPasswordRequest(val username: String)
